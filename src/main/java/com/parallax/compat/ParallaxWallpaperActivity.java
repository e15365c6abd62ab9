package com.parallax.compat;

/** The parallax wallpaper screen's result code, as the wallpaper list asks for it. */
public class ParallaxWallpaperActivity {
    public static final int REQUEST_CODE = 1001;
}
