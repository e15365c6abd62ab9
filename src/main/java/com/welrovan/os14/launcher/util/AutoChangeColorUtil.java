/*
 * Builds a Palette for the current wallpaper on a background task and stores it in a shared static
 * field, and judges from a palette whether white or black text is legible over the wallpaper. On
 * API 27 and later it first tries a one-swatch palette built from WallpaperColors, using the color
 * hints when they are set and the primary color otherwise. If that yields nothing or throws, or on
 * older APIs, the palette is built from the wallpaper bitmap. Legibility compares the total swatch
 * population with a contrast ratio of 2 or more against the rest.
 */
package com.welrovan.os14.launcher.util;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.ColorUtils;

import java.util.Collections;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import androidx.palette.graphics.Palette;

import tasks.BackgroundTaskRunner;

import app.ui2.UiUtils;
import app.navigation.BackListener;

public abstract class AutoChangeColorUtil {
    /**
     * Written from the background task. It becomes null when the bitmap is missing or recycled,
     * and keeps its previous value when both ways of building it throw.
     */
    public static Palette mWallpaperPalette;

    /**
     * The hints are read by reflection below API 31. Any failure returns 0, which makes the caller
     * fall back to the primary color.
     */
    public static int getColorHintsFromWallpaperColors(WallpaperColors wallpaperColors) {
        Method getColorHintsMethod;
        try {
            getColorHintsMethod = wallpaperColors.getClass()
                    .getDeclaredMethod("getColorHints");
            getColorHintsMethod.setAccessible(true);
            int colorHints = (Integer) getColorHintsMethod.invoke(wallpaperColors);
            return colorHints;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Weighs each swatch by its population. For example, 300 pixels at contrast 3.1 and 500 at 1.5
     * give good 300 against bad 500, so the result is false. An empty list gives 0 > 0, which is
     * also false.
     */
    private static boolean isLegibleOnWallpaper(int onBackground, List<Palette.Swatch> swatches) {
        int badContrast = 0;
        int goodContrast = 0;
        for (Palette.Swatch swatch : swatches) {
            double contrast = ColorUtils.calculateContrast(
                    onBackground,
                    ColorUtils.setAlphaComponent(swatch.getRgb(), 0xff));

            int population = swatch.getPopulation();

            if (contrast >= 2) {
                goodContrast += population;
            } else {
                badContrast += population;
            }
        }
        boolean result = goodContrast > badContrast;
        return result;
    }

    public static void isSuperDark(Palette wallpaperPalette) {
        final boolean darkLegible;
        darkLegible = isLegibleOnWallpaper(Color.BLACK, Collections.unmodifiableList(wallpaperPalette.getSwatches()));
    }

    /**
     * Returns true when white text is not legible. A single white swatch has contrast 1 with
     * white, so the result is true; a single black swatch has contrast 21, so the result is false.
     */
    public static boolean isSuperLight(Palette wallpaperPalette) {
        final boolean lightLegible;
        lightLegible = isLegibleOnWallpaper(Color.WHITE, Collections.unmodifiableList(wallpaperPalette.getSwatches()));
        return !lightLegible;
    }

    public static void syncGetWallpaperPalette(final Context context, BackListener listener) {
        BackgroundTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                boolean paletteFromColors = false;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        WallpaperColors wallpaperColors = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                        if (wallpaperColors != null) {
                            int colorHints;
                            // getColorHints is public from API 31; older versions use the
                            // reflective helper.
                            if (UiUtils.atLeast31) {
                                colorHints = wallpaperColors.getColorHints();
                            } else {
                                colorHints = getColorHintsFromWallpaperColors(wallpaperColors);
                            }

                            List<Palette.Swatch> swatches = new ArrayList<>();
                            if (colorHints > 0) {
                                // A wallpaper that supports dark text becomes a white swatch, so
                                // isSuperLight reports true; otherwise it becomes black. With a
                                // single swatch, its population does not change the result.
                                if ((colorHints & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) > 0) {
                                    swatches.add(new Palette.Swatch(Color.WHITE, 5));
                                } else {
                                    swatches.add(new Palette.Swatch(Color.BLACK, 5));
                                }
                            } else {
                                Color primaryColor = wallpaperColors.getPrimaryColor();
                                int argb = primaryColor.toArgb();
                                swatches.add(new Palette.Swatch(argb, 5));
                            }
                            mWallpaperPalette = Palette.from(swatches);
                            paletteFromColors = true;
                        }
                    }
                    // A palette built from WallpaperColors in this run skips the bitmap
                    // fallback.
                    if (paletteFromColors) {
                        return;
                    }
                } catch (Exception e) {

                }

                try {
                    Drawable drawable = wallpaperManager.getDrawable();
                    // A drawable that is not a BitmapDrawable throws here; the catch leaves the
                    // palette unchanged.
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        Palette.Builder paletteBuilder = Palette.from(bitmap);
                        // Removing the default filters keeps colors near black and white, so very
                        // dark or very light wallpapers still produce swatches.
                        paletteBuilder.clearFilters();
                        mWallpaperPalette = paletteBuilder.generate();
                    } else {
                        mWallpaperPalette = null;
                    }

                } catch (Exception e) {

                }
            }
        }, listener);
    }
}
