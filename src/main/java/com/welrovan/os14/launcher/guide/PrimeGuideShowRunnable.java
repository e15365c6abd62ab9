package com.welrovan.os14.launcher.guide;

import android.view.View;

/**
 * Makes the guide container of the activity behind the given listener visible.
 */
public final class PrimeGuideShowRunnable implements Runnable {
    public final PrimeGuideActivity$3 listener;

    public PrimeGuideShowRunnable(PrimeGuideActivity$3 listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PrimeGuideActivity.getBinding(listener.this$0).primeGuideContainer.getRoot().setVisibility(View.VISIBLE);
    }
}
