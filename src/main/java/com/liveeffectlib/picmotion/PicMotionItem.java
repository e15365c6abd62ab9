package com.liveeffectlib.picmotion;

import com.liveeffectlib.LiveEffectItem;

/** A still picture made to flow along the motion points saved beside it (JSON). */
public class PicMotionItem extends LiveEffectItem {
    public String imagePath;
    public String pointsPath;

    public PicMotionItem(String key) {
        super(key);
    }
}
