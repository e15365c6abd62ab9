package com.liveeffectlib;


/** Settings-only item (frame rate 40). */
public class BaseConfigItem extends LiveEffectItem {
    public BaseConfigItem(String key) {
        super(key);
    }
}
