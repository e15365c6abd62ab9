package com.parallax.compat.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A bottom tab bar; currentAnimator is its running tab animation, null once it ended (AnimatorAdapter). */
public class BottomTabView extends LinearLayout {
    public Animator currentAnimator;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
