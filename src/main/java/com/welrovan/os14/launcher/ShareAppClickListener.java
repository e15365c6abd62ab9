/*
 * Preference click listener that shares the app through UIUtil.shareApp, using the settings screen
 * as the context.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.util.UIUtil;

public final class ShareAppClickListener implements Preference.OnPreferenceClickListener {

    public final LauncherSetting setting;

    public ShareAppClickListener( final LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        final CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
        final LauncherSetting launcherSetting = this.setting;
        launcherSetting.getClass();
        UIUtil.shareApp(launcherSetting);
        // Returning true marks the click as handled.
        return true;
    }

}
