package com.liveeffectlib.newtoncradle;

import com.liveeffectlib.LiveEffectItem;

/** Newton's cradle; with useItemConfig the ball images and scale come from the item. */
public class NewtonCradleItem extends LiveEffectItem {
    public boolean useItemConfig;
    public float scale = 1f;

    public NewtonCradleItem(String key) {
        super(key);
    }
}
