package com.liveeffectlib;

import android.net.Uri;

/** A still background image (content Uri or file; the wallpaper when neither loads) and how it scrolls. */
public class BackgroundItem extends LiveEffectItem {
    public boolean useGl;
    public String imagePath;
    public Uri imageUri;
    public int scrollMode;

    public BackgroundItem(String key) {
        super(key);
    }
}
