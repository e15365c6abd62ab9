package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.theme.store.RippleView;

/**
 * Click listener by mode; mode 1 is the buy button of the prime features list, which starts the
 * ripple around it (the ripple's end buys).
 */
final class PageIndicator$3 implements View.OnClickListener {
    public final int mode;

    public PageIndicator$3(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (view.getParent() instanceof RippleView) ((RippleView) view.getParent()).animateRipple();
    }
}
