package com.liveeffectlib.parallax;

import com.liveeffectlib.LiveEffectItem;

/** Image layers that move against each other with the device tilt; per layer: scale on, scale up. */
public class ParallaxItem extends LiveEffectItem {
    public boolean[] enableScale;
    public boolean[] scaleUp;

    public ParallaxItem(String key) {
        super(key);
    }
}
