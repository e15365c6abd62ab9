package com.liveeffectlib.blooba;

import com.liveeffectlib.LiveEffectItem;

/** Water drops over images: the drop mask (resource or one file), its tint, density and images. */
public class WaterDropItem extends LiveEffectItem {
    public int maskResId;
    public int[] colors;
    public String density;
    public String[] imagePaths;

    public WaterDropItem(String key) {
        super(key);
    }
}
