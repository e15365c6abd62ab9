package com.liveeffectlib.rgbLight;

import com.liveeffectlib.LiveEffectItem;

/** The glow breathing along both side edges: colour list, cycle time, glow width and length. */
public class BreathLightItem extends LiveEffectItem {
    public boolean usePrefs;
    public int[] colors;
    public int duration = 10000;
    public int width = 32;
    public float length = 0.8f;
    public int brightness = 100;

    public BreathLightItem(String key, int iconRes, int nameRes, int[] colors) {
        super(key);
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.colors = colors;
    }
}
