package com.welrovan.os14.launcher.setting.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The blinking highlight of an AnimePreference row: shown while it blinks, hidden when it is done. */
final class AnimePreference$1 extends AnimatorListenerAdapter {
    private final View view;

    AnimePreference$1(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
