package com.welrovan.os14.launcher.graphics;

/** Normalized app icons: their visible part spans S_ICON_RATIO of the icon box's side. */
public final class IconNormalizer {
    public static final float S_ICON_RATIO = 0.8f;

    private IconNormalizer() {
    }
}
