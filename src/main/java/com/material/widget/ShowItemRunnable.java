package com.material.widget;

import android.view.View;

/** Kind 0: shows one item of a floating action menu as it opens. */
public final class ShowItemRunnable implements Runnable {
    public final int kind;
    public final View item;

    public ShowItemRunnable(int kind, View item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        item.setVisibility(View.VISIBLE);
    }
}
