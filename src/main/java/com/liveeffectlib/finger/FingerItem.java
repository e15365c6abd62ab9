package com.liveeffectlib.finger;

import com.liveeffectlib.LiveEffectItem;

/** Particles that follow the finger; style picks their life, count and size. */
public class FingerItem extends LiveEffectItem {
    public int style = 1;

    public FingerItem(String key) {
        super(key);
    }
}
