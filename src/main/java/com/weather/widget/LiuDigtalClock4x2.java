package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The 4x2 weather clock: the same clock laid out in one row. */
public class LiuDigtalClock4x2 extends LiuDigtalClock {
    public LiuDigtalClock4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
