package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animation end of target, picked by mode; 5: the bounce of an item in an opened folder is over. */
public final class Cling4 extends AnimatorListenerAdapter {
    private final Object target;
    private final int mode;

    public Cling4(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mode == 5) animation.removeListener(this);
    }
}
