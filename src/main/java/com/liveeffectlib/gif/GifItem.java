package com.liveeffectlib.gif;

import com.liveeffectlib.LiveEffectItem;

/** An animated GIF effect. */
public class GifItem extends LiveEffectItem {
    public GifItem(String key) {
        super(key);
    }
}
