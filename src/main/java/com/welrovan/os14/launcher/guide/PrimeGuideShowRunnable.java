package com.welrovan.os14.launcher.guide;

import android.view.View;

/**
 * Makes the guide container of the given activity visible.
 */
public final class PrimeGuideShowRunnable implements Runnable {
    public final PrimeGuideActivity listener;

    public PrimeGuideShowRunnable(PrimeGuideActivity listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PrimeGuideActivity.getBinding(listener).primeGuideContainer.getRoot().setVisibility(View.VISIBLE);
    }
}
