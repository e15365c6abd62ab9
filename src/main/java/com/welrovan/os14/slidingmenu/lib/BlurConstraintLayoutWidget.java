package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.midelor.blur.util.BlurConstraintLayout;

import app.anim.ModeAnimatorListener;
import launcher.blur.ThemeAware;

/**
 * Base of the sidebar widgets: a blurred card whose text is white on a dark background and dark
 * otherwise, with a part that fades open and closed.
 */
public class BlurConstraintLayoutWidget extends BlurConstraintLayout implements ThemeAware {
    public boolean darkMode;
    /** 1 while the expandable part is open, 0 when closed. */
    public int openState;

    public BlurConstraintLayoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getContentTextColor() {
        return darkMode ? 0xFFFFFFFF : 0xDE000000;
    }

    public float getTitleAlpha() {
        return 0.6f;
    }

    public float getSecondaryAlpha() {
        return 0.8f;
    }

    public void onThemeChanged(boolean darkBackground) {
        darkMode = darkBackground;
    }

    @Override
    public void onDarkModeChanged(boolean dark) {
        onThemeChanged(dark);
    }

    /** Fades the view in (open) or out (closed); the end of the fade leaves a closed view gone. */
    public void animateExpand(View view, boolean open) {
        openState = open ? 1 : 0;
        if (open) {
            view.setAlpha(0f);
            view.setVisibility(VISIBLE);
        }
        view.animate().alpha(open ? 1f : 0f).setDuration(268L).setListener(new ModeAnimatorListener(0, this, view)).start();
    }
}
