package com.android.customization.model.color;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import app.panel.listeners.AutoRotateTile;
import app.switches.SystemSettingSwitch;
import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * Watches a system setting for the panel and switches that show it. Mode 1: the control center's
 * automatic-brightness box; mode 3: a system-setting switch's icon; the one-argument form: the
 * auto-rotate tile held weakly in b.
 */
public final class e_2 extends ContentObserver {
    public final Object target;
    public final int mode;
    public WeakReference b;

    public e_2(Handler handler) {
        this(null, handler, 0);
    }

    public e_2(Object target, Handler handler, int mode) {
        super(handler);
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (mode) {
            case 1: {
                ControlCenterPanel panel = (ControlCenterPanel) target;
                panel.autoBrightnessBox.setChecked(Settings.System.getInt(panel.getContext().getContentResolver(), "screen_brightness_mode", 0) == 1);
                break;
            }
            case 3: {
                SystemSettingSwitch s = (SystemSettingSwitch) target;
                if (s.icon != null) s.icon.setImageResource(s.iconResIds[s.getState()]);
                break;
            }
            default: {
                AutoRotateTile tile = b == null ? null : (AutoRotateTile) b.get();
                if (tile != null && tile.imageView != null) tile.imageView.setImageResource(tile.iconIds[tile.getAutoRotateState()]);
            }
        }
    }
}
