/*
 * Applies a theme together with recoloured launcher widgets, then sets the wallpaper and closes
 * the guide. The compose widget and the weather widget are each handled only when their
 * LauncherProvider id is positive. For each, the theme's themePkg picks a widget type string. A
 * match stores that type through WidgetConfigUtils and rewrites that widget's Favorites row
 * through the ContentResolver. The wallpaper is set only after both widgets are handled, and then
 * the activity is finished or the process is killed.
 */
package com.welrovan.os14.launcher.guide;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.text.TextUtils;

import com.android.customization.picker.data.config.WidgetType;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.LauncherProvider;
import com.welrovan.os14.launcher.LauncherSettings;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.WidgetConfigUtils;


public final class ApplyThemeWidgetsRunnable implements Runnable {
    public final QuickSettingActivity activity;
    public final ThemeSelectFragment$ThemeInfo themeInfo;
    public final String widgetName;

    public ApplyThemeWidgetsRunnable(QuickSettingActivity activity, ThemeSelectFragment$ThemeInfo themeInfo, String widgetName) {
        this.activity = activity;
        this.themeInfo = themeInfo;
        this.widgetName = widgetName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int defaultValue = QuickSettingActivity.defaultValue;
        QuickSettingActivity activity = this.activity;
        int composeWidgetId = LauncherProvider.COMPOSE_WIDGET_ID;
        // The same fixed value is written to the appWidgetId column of whichever Favorites rows
        // are updated below.
        Integer appWidgetId = 8033;
        ThemeSelectFragment$ThemeInfo themeInfo = this.themeInfo;
        if (composeWidgetId > 0) {
            String widgetType;
            // themePkg must not be null, since a String switch on null throws
            // NullPointerException. Only three theme names map to a type here, each with suffix _1
            // for the compose widget.
            switch (themeInfo.themePkg) {
                case "Neon Dark":
                    widgetType = "internal_color_widget_4_1";
                    break;
                case "Tulip":
                    widgetType = "internal_color_widget_1_1";
                    break;
                case "Tropical":
                    widgetType = "internal_color_widget_3_1";
                    break;
                default:
                    widgetType = "";
                    break;
            }
            if (!TextUtils.isEmpty(widgetType)) {
                int configValue = WidgetConfigUtils.defaultValue;
                WidgetConfigUtils.setWidgetType(activity, LauncherProvider.COMPOSE_WIDGET_ID, widgetType);
                ContentResolver contentResolver = LauncherApplication.getContext().getContentResolver();
                ContentValues values = new ContentValues();
                values.put("appWidgetId", appWidgetId);
                // The row whose _id equals COMPOSE_WIDGET_ID gets the new appWidgetId; the id is
                // passed as a selection argument string.
                contentResolver.update(LauncherSettings.Favorites.CONTENT_URI, values, "_id == ?",
                        new String[]{"" + LauncherProvider.COMPOSE_WIDGET_ID});
            } else {
                // Themes without a compose type instead hand widgetName to
                // Launcher.changeDefaultComposeWidget with an empty second string.
                int currentComposeWidgetId = LauncherProvider.COMPOSE_WIDGET_ID;
                if (currentComposeWidgetId > 0) {
                    Launcher.changeDefaultComposeWidget(activity, this.widgetName, "", currentComposeWidgetId);
                }
            }
        }
        if (LauncherProvider.OS_WEATHER_WIDGET_ID > 0) {
            String widgetType;
            // The same three names map here, but with suffix _2; for any other theme the weather
            // widget is left as it is, with no fallback.
            switch (themeInfo.themePkg) {
                case "Neon Dark":
                    widgetType = "internal_color_widget_4_2";
                    break;
                case "Tulip":
                    widgetType = "internal_color_widget_1_2";
                    break;
                case "Tropical":
                    widgetType = "internal_color_widget_3_2";
                    break;
                default:
                    widgetType = "";
                    break;
            }
            if (!TextUtils.isEmpty(widgetType)) {
                int configValue = WidgetConfigUtils.defaultValue;
                WidgetConfigUtils.setWidgetType(activity, LauncherProvider.OS_WEATHER_WIDGET_ID, widgetType);
                // Unlike the compose widget, the weather widget also gets its category set to the
                // OTHER name.
                WidgetConfigUtils.setWidgetCategory(activity, LauncherProvider.OS_WEATHER_WIDGET_ID, WidgetType.OTHER.name());
                ContentResolver contentResolver = LauncherApplication.getContext().getContentResolver();
                ContentValues values = new ContentValues();
                values.put("appWidgetId", appWidgetId);
                contentResolver.update(LauncherSettings.Favorites.CONTENT_URI, values, "_id == ?",
                        new String[]{"" + LauncherProvider.OS_WEATHER_WIDGET_ID});
            }
        }
        UIUtil.setWallpaperByResId(activity, activity.getResources(), themeInfo.wallpaperId);
        // This exit compares against the ios package string rather than androidL. Example: Tulip
        // sets internal_color_widget_1_1 and internal_color_widget_1_2, then, since it does not
        // match, reaches killSelf.
        if (!TextUtils.equals("com.welrovan.os14.launcher.ios", themeInfo.themePkg)) {
            UIUtil.killSelf(activity);
        } else {
            activity.finish();
        }
    }
}
