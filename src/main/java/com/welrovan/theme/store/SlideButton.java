package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The slide-to-set control of the wallpaper set screen (set_wallpaper_activity). */
public class SlideButton extends SeekBar {
    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
