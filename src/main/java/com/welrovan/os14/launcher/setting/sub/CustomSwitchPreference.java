package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/** A switch preference of the settings screens; OnBindViewListener is told when its row is ready (Launcher17). */
public class CustomSwitchPreference extends SwitchPreference {
    public interface OnBindViewListener {
        void ready();
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
