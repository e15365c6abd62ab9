package com.android.customization.model.color;

import android.database.ContentObserver;
import android.os.Handler;

import com.welrovan.os14.switchwidget.util.AlarmsSeekBar;

/** Follows the alarm volume setting for an AlarmsSeekBar (mode 4): its slider shows the stream's volume. */
public final class SettingsObserver extends ContentObserver {
    public final Object owner;
    public final int mode;

    public SettingsObserver(Object owner, Handler handler, int mode) {
        super(handler);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onChange(boolean selfChange) {
        AlarmsSeekBar bar = (AlarmsSeekBar) owner;
        bar.volumeSeekBar.setProgress(bar.audioManager.getStreamVolume(4));
    }
}
