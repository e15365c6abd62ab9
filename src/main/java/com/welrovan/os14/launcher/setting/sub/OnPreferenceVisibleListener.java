package com.welrovan.os14.launcher.setting.sub;

/** Told each time a CustomPreference's row is shown. */
public interface OnPreferenceVisibleListener {
    void onPreferenceVisible();
}
