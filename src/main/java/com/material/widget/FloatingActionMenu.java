package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import anim.AnimatorHolder;
import fab.IconAnimation;

/**
 * A menu button whose items show one after another when it opens (app.ui.ActionClickListener kind 7)
 * and hide again when it closes; its icon turns between two rotations.
 */
public class FloatingActionMenu extends FrameLayout {
    public boolean opened;
    public IconAnimation iconAnimation;
    public int buttonCount;
    public View menuButton;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public int animationDelay = 50;
    public long animationDuration = 300;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the items (pending shows included) and turns the icon back. */
    public void close() {
        opened = false;
        uiHandler.removeCallbacksAndMessages(null);
        ValueAnimator animator = (ValueAnimator) ((AnimatorHolder) iconAnimation.animatorHolder.value).value;
        animator.cancel();
        animator.setFloatValues(iconAnimation.toRotation, iconAnimation.fromRotation);
        animator.start();
        for (int i = 0; i < buttonCount; i++) {
            View child = getChildAt(i);
            if (child != menuButton) child.setVisibility(INVISIBLE);
        }
    }
}
