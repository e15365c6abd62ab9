/*
 * A live effect item with nothing beyond the fields of LiveEffectItem.
 */
package com.liveeffectlib.bezierclock;

import com.liveeffectlib.LiveEffectItem;

/** The bezier clock effect. */
public class BezierClockItem extends LiveEffectItem {
    public BezierClockItem(String key) {
        super(key);
    }
}
