package com.welrovan.os14.launcher.setting.dock;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

/**
 * The dock's background: shown or not, and its colour taken from the wallpaper or not (the prefs
 * that Hotseat reads through SettingData, with SettingData's defaults).
 */
public class DockBgSettingActivity extends BaseSettingActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        addCheck(screen, "pref_dock_bg_enable", R.string.pref_dock_bg_enable);
        addCheck(screen, "pref_dock_color_auto", R.string.pref_dock_color_auto);
    }

    private void addCheck(PreferenceScreen screen, String key, int title) {
        CheckBoxPreference pref = new CheckBoxPreference(this);
        pref.setKey(key);
        pref.setTitle(title);
        pref.setDefaultValue(true);
        screen.addPreference(pref);
    }
}
