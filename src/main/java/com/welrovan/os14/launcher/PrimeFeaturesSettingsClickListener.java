/*
 * Turns a preference click into opening one settings screen, picked by the mode fixed at
 * construction. Mode 0 starts DesktopPrefActivity, 1 opens LauncherSetting on its folder part, 2
 * starts ABCDrawerPrefActivity, and the default branch opens the gesture part. Every branch
 * returns false.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.preference.Preference;

import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;

/**
 * Click listener that opens one settings target chosen by mode. Any value above 2 opens the
 * gesture settings.
 */
final class PrimeFeaturesSettingsClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    final ABCPrimeFeaturesPrefActivity activity;

    public PrimeFeaturesSettingsClickListener(ABCPrimeFeaturesPrefActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ABCPrimeFeaturesPrefActivity activity = this.activity;
        // Negative modes also fall to the default branch, so they open the gesture settings too.
        switch (mode) {
            case 0:
                int defaultPart = DesktopPrefActivity.defaultPart;
                activity.startActivity(new Intent(activity, DesktopPrefActivity.class));
                // Returning false reports the click as not consumed, so the preference's own click
                // handling still runs.
                return false;
            case 1:
                LauncherSetting.startLauncherSetting(activity,
                        "folder", false);
                return false;
            case 2:
            activity.startActivity(new Intent(activity, ABCDrawerPrefActivity.class));
                return false;
            default:
                LauncherSetting.startLauncherSetting(activity,
                        "gesture", false);
                return false;
        }
    }
}
