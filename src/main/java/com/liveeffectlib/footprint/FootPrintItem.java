package com.liveeffectlib.footprint;

import com.liveeffectlib.LiveEffectItem;

/** Foot prints walking over the screen; one or two foot images (left, right). */
public class FootPrintItem extends LiveEffectItem {
    public FootPrintItem(String key) {
        super(key);
    }
}
