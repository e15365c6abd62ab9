package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** Preference-click listener of the settings screens, picked by kind. 2: the app library switch stores its state. */
final class DesktopPrefActivity$6 implements Preference.OnPreferenceClickListener {
    private final Activity activity;
    private final int kind;

    DesktopPrefActivity$6(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind != 2) return false;
        SettingData.setAppLibraryEnable(activity, ((TwoStatePreference) preference).isChecked());
        return true;
    }
}
