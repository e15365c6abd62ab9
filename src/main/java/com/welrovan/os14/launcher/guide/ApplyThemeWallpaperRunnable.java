/*
 * Sets the selected theme's wallpaper and closes the guide, with the same steps as the switch
 * runnable but without its type argument. The wallpaper comes from themeInfo.wallpaperId via
 * UIUtil.setWallpaperByResId.
 */
package com.welrovan.os14.launcher.guide;

import android.content.res.Resources;
import android.text.TextUtils;

import com.welrovan.os14.launcher.util.UIUtil;

public final class ApplyThemeWallpaperRunnable implements Runnable {
    public final QuickSettingActivity activity;
    public final ThemeSelectFragment$ThemeInfo themeInfo;

    public ApplyThemeWallpaperRunnable(QuickSettingActivity quickSettingActivity, ThemeSelectFragment$ThemeInfo themeInfo) {
        activity = quickSettingActivity;
        this.themeInfo = themeInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int defaultValue = QuickSettingActivity.defaultValue;
        QuickSettingActivity activity = this.activity;
        Resources resources = activity.getResources();
        ThemeSelectFragment$ThemeInfo themeInfo = this.themeInfo;
        UIUtil.setWallpaperByResId(activity, resources, themeInfo.wallpaperId);
        // Only the androidL package string keeps the process: that theme just finishes the
        // activity, and every other one goes through killSelf.
        if (!TextUtils.equals("com.welrovan.os14.launcher.androidL", themeInfo.themePkg)) {
            UIUtil.killSelf(activity);
        } else {
            activity.finish();
        }
    }
}
