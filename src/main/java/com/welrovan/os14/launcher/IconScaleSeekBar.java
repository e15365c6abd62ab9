package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The icon scale seek bar: its progress never goes past the part available for the grid (setProgressAvailable). */
public class IconScaleSeekBar extends SeekBar {
    /** 0: no limit (also while the bar is being built). */
    private int available;

    public IconScaleSeekBar(Context context) {
        super(context);
    }

    public IconScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressAvailable(int available) {
        this.available = available;
        setProgress(getProgress());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(available > 0 ? Math.min(progress, available) : progress);
    }
}
