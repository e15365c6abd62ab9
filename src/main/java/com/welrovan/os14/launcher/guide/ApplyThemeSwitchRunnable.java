/*
 * Applies a chosen theme's wallpaper and then closes the guide. run sets the wallpaper from the
 * theme's wallpaperId resource through UIUtil. It then compares themePkg with the androidL package
 * string. A match only finishes the QuickSettingActivity, while any other theme calls
 * UIUtil.killSelf on it. Every value of type takes the same steps.
 */
package com.welrovan.os14.launcher.guide;

import android.text.TextUtils;

import com.welrovan.os14.launcher.util.UIUtil;

public final class ApplyThemeSwitchRunnable implements Runnable {
    /**
     * Picks the switch branch; 0 and every other value run identical code, so callers may pass any
     * int.
     */
    public final int type;
    public final QuickSettingActivity activity;
    public final ThemeSelectFragment$ThemeInfo themeInfo;

    public ApplyThemeSwitchRunnable(QuickSettingActivity quickSettingActivity, ThemeSelectFragment$ThemeInfo themeInfo, int type) {
        this.type = type;
        this.activity = quickSettingActivity;
        this.themeInfo = themeInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThemeSelectFragment$ThemeInfo themeInfo = this.themeInfo;
        QuickSettingActivity quickSettingActivity = this.activity;
        switch (this.type) {
            case 0: {
                int defaultValue = QuickSettingActivity.defaultValue;
                UIUtil.setWallpaperByResId(quickSettingActivity, quickSettingActivity.getResources(), themeInfo.wallpaperId);
                // The wallpaper is set before either exit, so it is in place whether the activity
                // finishes or the process is killed.
                if (!TextUtils.equals("com.welrovan.os14.launcher.androidL", themeInfo.themePkg)) {
                    UIUtil.killSelf(quickSettingActivity);
                    return;
                } else {
                    quickSettingActivity.finish();
                    return;
                }
            }
            default: {
                int defaultValue = QuickSettingActivity.defaultValue;
                UIUtil.setWallpaperByResId(quickSettingActivity, quickSettingActivity.getResources(), themeInfo.wallpaperId);
                if (!TextUtils.equals("com.welrovan.os14.launcher.androidL", themeInfo.themePkg)) {
                    UIUtil.killSelf(quickSettingActivity);
                    return;
                } else {
                    quickSettingActivity.finish();
                    return;
                }
            }
        }
    }
}
