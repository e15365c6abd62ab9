package com.welrovan.os14.launcher;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a carousel page to a rectangle with corners of the given radius (px). */
final class ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$2 extends ViewOutlineProvider {
    private final float radius;

    ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$2(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
