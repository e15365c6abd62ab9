package com.welrovan.os14.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.os14.launcher.hideapps.App;

import java.util.ArrayList;

/**
 * The launcher's settings, kept in the default SharedPreferences (the file the preference screens
 * write) under the keys those screens name ("pref_..."). Each getter gives the setting's default
 * when nothing is stored yet.
 */
public final class SettingData {
    private SettingData() {
    }

    private static SharedPreferences p(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    private static boolean b(Context c, String k, boolean d) { return p(c).getBoolean(k, d); }
    private static int i(Context c, String k, int d) { return p(c).getInt(k, d); }
    private static float f(Context c, String k, float d) { return p(c).getFloat(k, d); }
    private static String s(Context c, String k, String d) { return p(c).getString(k, d); }

    private static void put(Context c, String k, Object v) {
        SharedPreferences.Editor e = p(c).edit();
        if (v instanceof Boolean) e.putBoolean(k, (Boolean) v);
        else if (v instanceof Integer) e.putInt(k, (Integer) v);
        else if (v instanceof Float) e.putFloat(k, (Float) v);
        else e.putString(k, (String) v);
        e.apply();
    }

    // launcher model and theme
    public static String getLauncherModel(Context c) { return s(c, "pref_launcher_model", "launcher_model_ios"); }
    public static void setLauncherModel(Context c, String v) { put(c, "pref_launcher_model", v); }
    public static void switchLauncherModel(Context c, String v) { setLauncherModel(c, v); }
    public static String getThemePackageName(Context c) { return s(c, "pref_theme_package_name", "com.welrovan.os14.launcher.ios"); }
    public static void setThemePackageName(Context c, String v) { put(c, "pref_theme_package_name", v); }
    public static void setThemeFileName(Context c, String v) { put(c, "pref_theme_file_name", v); }
    public static void setThemeAppName(Context c, String v) { put(c, "pref_theme_app_name", v); }
    public static void setPrefHadChangeTheme(Context c, boolean v) { put(c, "pref_had_change_theme", v); }
    public static String getWidgetClockThemeKey(Context c) { return s(c, "pref_widget_clock_theme_key", "kk_clock_theme_key_default_13"); } // the first style, until one is picked
    public static void setWidgetClockThemeKey(Context c, String v) { put(c, "pref_widget_clock_theme_key", v); }
    public static void setIsShowTeachingView(Context c, boolean v) { put(c, "pref_is_show_teaching_view", v); }

    // night mode
    public static boolean getNightModeEnable(Context c) { return b(c, "pref_night_mode_enable", false); }
    public static void setNightModeEnable(Context c, boolean v) { put(c, "pref_night_mode_enable", v); }
    public static void setNightModeRegularTag(Context c, int v) { put(c, "pref_night_mode_regular_tag", v); }
    /** The day of the month on which the user turned night mode off in the regular schedule's night; 0 none. */
    public static int getNightModeRegularTag(Context c) { return i(c, "pref_night_mode_regular_tag", 0); }
    public static boolean getNightModeRegular(Context c) { return b(c, "pref_night_mode_regular", false); }
    public static boolean getNightModeDrawer(Context c) { return b(c, "pref_night_mode_drawer", true); }
    public static boolean getColorModeAuto(Context c) { return b(c, "pref_color_mode_auto", true); }

    // desktop
    public static int getDesktopGridRow(Context c) { return i(c, "pref_desktop_grid_row", 6); }
    public static int getDesktopGridColumn(Context c) { return i(c, "pref_desktop_grid_column", 4); }
    public static void setDesktopGridRow(Context c, int v) { put(c, "pref_desktop_grid_row", v); }
    public static void setDesktopGridColumn(Context c, int v) { put(c, "pref_desktop_grid_column", v); }
    public static int getDesktopHorizontalMargin(Context c) { return Integer.parseInt(s(c, "pref_desktop_horizontal_margin", "1")); }
    public static int getDesktopVerticalMargin(Context c) { return Integer.parseInt(s(c, "pref_desktop_vertical_margin", "1")); }
    public static float getDesktopIconScale(Context c) { return f(c, "pref_desktop_icon_scale", 1f); }
    public static void setDesktopIconScale(Context c, float v) { put(c, "pref_desktop_icon_scale", v); }
    public static float getDesktopTextSize(Context c) { return f(c, "pref_desktop_text_size", 1f); }
    public static void setDesktopTextSize(Context c, float v) { put(c, "pref_desktop_text_size", v); }
    public static boolean getDesktopHideIconLabel(Context c) { return b(c, "pref_desktop_hide_icon_label", false); }
    public static void setDesktopHideIconLabel(Context c, boolean v) { put(c, "pref_desktop_hide_icon_label", v); }
    public static int getDesktopIconLabelColor(Context c) { return i(c, "pref_desktop_icon_label_color", 0xFFFFFFFF); }
    public static boolean getDesktopEnableFontShadows(Context c) { return b(c, "pref_desktop_enable_font_shadows", true); }
    public static boolean getDesktopLockDesktop(Context c) { return b(c, "pref_desktop_lock_desktop", false); }
    public static void setDesktopStatusDarkIcon(Context c, boolean v) { put(c, "pref_desktop_status_dark_icon", v); }
    public static boolean getDesktopStatusDarkIcon(Context c) { return b(c, "pref_desktop_status_dark_icon", false); }
    public static boolean isAddNewAppsIconToDesktop(Context c) { return b(c, "pref_add_new_apps_icon_to_desktop", true); }
    public static boolean getDesktopShowStatusBar(Context c) { return b(c, "pref_desktop_show_status_bar", true); }
    public static boolean getNotificationBadge(Context c) { return b(c, "pref_notification_badge", true); }
    public static String getDesktopSearchPage(Context c) { return s(c, "pref_desktop_search_page", "enhanced_search_page"); }
    public static void setDesktopSearchPage(Context c, String v) { put(c, "pref_desktop_search_page", v); }
    public static boolean isShowHotseatSearchBar(Context c) { return b(c, "pref_show_search_bar", false); }
    public static void setShowSearchBar(Context c, boolean v) { put(c, "pref_show_search_bar", v); }
    public static boolean getNavigationEnable(Context c) { return b(c, "pref_navigation_enable", false); }
    public static boolean getAppLibraryEnable(Context c) { return b(c, "pref_app_library_enable", true); }
    public static void setAppLibraryEnable(Context c, boolean v) { put(c, "pref_app_library_enable", v); }
    public static boolean getLauncherControlCenterEnable(Context c) { return b(c, "pref_enable_control_center", true); }
    public static boolean getFirstAutosync(Context c) { return b(c, "pref_first_autosync", true); }
    public static void setFirstAutosync(Context c, boolean v) { put(c, "pref_first_autosync", v); }
    public static void setOS14RemoveAppsComponentName(Context c, String v) { put(c, "pref_os14_remove_apps_component_name", v); }

    // search bar and weather widget
    public static int getSearchBarBg(Context c) { return i(c, "pref_search_bar_background", 0); }
    public static int getSearchBarColor(Context c) { return i(c, "pref_search_bar_color", 0xFFFFFFFF); }
    public static int getSearchBarLogo(Context c) { return i(c, "pref_search_bar_logo", 0); }
    public static int getWeatherWidgetColor(Context c) { return i(c, "pref_widget_color", android.graphics.Color.WHITE); }
    public static boolean getWeatherIcon(Context c) { return b(c, "pref_weather_icon", true); }

    // dock
    public static boolean getDockBgEnable(Context c) { return b(c, "pref_dock_bg_enable", true); }
    public static int getDockBgColor(Context c) { return i(c, "pref_dock_bg_color", 0xFFFFFFFF); }
    public static int getDockBgAlpha(Context c) { return i(c, "pref_dock_bg_alpha", 60); }
    public static void setDockBgAlpha(Context c, int v) { put(c, "pref_dock_bg_alpha", v); }
    public static int getDockBgShape(Context c) { return i(c, "pref_dock_bg_shape", 0); }
    public static void setDockBgShape(Context c, int v) { put(c, "pref_dock_bg_shape", v); }
    public static boolean getDockColorAuto(Context c) { return b(c, "pref_dock_color_auto", true); }
    public static float getDockCornerScale(Context c) { return f(c, "pref_dock_corner_scale", 0.3f); }
    public static float getDockIconSize(Context c) { return f(c, "pref_dock_icon_size", 1f); }
    public static void setDockIconSize(Context c, float v) { put(c, "pref_dock_icon_size", v); }
    public static int getDockIconNum(Context c, long screenId) { return i(c, "pref_dock_icon_num_" + screenId, 4); }
    public static void setDockWidthMargin(Context c, String v) { put(c, "pref_dock_width_margin", v); }
    public static void setShowDockAppLabel(Context c, boolean v) { put(c, "pref_show_dock_app_label", v); }
    public static boolean getShowDockAppLabel(Context c) { return b(c, "pref_show_dock_app_label", false); }
    public static String getDockAppUpAndDown(Context c) { return s(c, "pref_dock_app_up_and_down", null); }
    public static void setDockAppUpAndDown(Context c, String v) { put(c, "pref_dock_app_up_and_down", v); }
    public static void setDockIsGuesturesDock(Context c, boolean v) { put(c, "pref_dock_is_guestures_dock", v); }

    // drawer
    public static int getAppsSort(Context c) { return i(c, "pref_apps_sort", 0); }
    public static void setAppsSort(Context c, int v) { put(c, "pref_apps_sort", v); }
    public static boolean getAppsSortChanged(Context c) { return b(c, "pref_apps_sort_changed", false); }
    public static void setAppsSortChanged(Context c, boolean v) { put(c, "pref_apps_sort_changed", v); }
    public static String getDrawerOrientation(Context c) { return s(c, "pref_drawer_slide_orientation", "Vertical"); }
    public static void setDrawerOrientation(Context c, String v) { put(c, "pref_drawer_slide_orientation", v); }
    public static boolean getIsVerticalOrientation(Context c) { return "Vertical".equals(getDrawerOrientation(c)); }
    public static void setDrawerTransitionAnimation(Context c, String v) { put(c, "pref_drawer_transition_animation", v); }
    public static String getDrawerTransitionAnimation(Context c) { return s(c, "pref_drawer_transition_animation", "Standard"); }
    public static String getDrawerTransitionEffect(Context c) { return s(c, "pref_drawer_transition_effect", "Standard"); }
    public static String getDrawerBgColorStyle(Context c) { return s(c, "pref_drawer_bg_color_style", "Default"); }
    public static int getDrawerIconLabelColor(Context c) { return i(c, "pref_drawer_icon_label_color", 0xFFFFFFFF); }
    public static boolean getDrawerEnableQuickAZBar(Context c) { return b(c, "pref_drawer_enable_quick_A_Z_bar", true); }
    /** The drawer icon scale of the screen's orientation (2: landscape). */
    public static float getDrawerIconScale(Context c) { return c.getResources().getConfiguration().orientation == 2 ? getDrawerIconScaleLand(c) : getDrawerIconScalePort(c); }
    public static int getDrawerBgColor(Context c) { return i(c, "pref_drawer_bg_color", 0xFFFFFFFF); }
    public static int getDrawerCustomBgColor(Context c) { return i(c, "pref_drawer_custom_bg_color", 0xFFFFFFFF); }
    public static void setDrawerIconBgColor(Context c, int v) { put(c, "pref_drawer_bg_color", v); put(c, "pref_drawer_custom_bg_color", v); }
    public static float getDrawerIconScalePort(Context c) { return f(c, "pref_drawer_icon_scale", 1f); }
    public static void setDrawerIconScalePort(Context c, float v) { put(c, "pref_drawer_icon_scale", v); }
    public static float getDrawerIconScaleLand(Context c) { return f(c, "pref_drawer_icon_scale_land", 1f); }
    public static void setDrawerIconScaleLand(Context c, float v) { put(c, "pref_drawer_icon_scale_land", v); }
    public static float getDrawerTextSize(Context c) { return f(c, "pref_drawer_text_size", 1f); }
    public static void setDrawerTextSize(Context c, float v) { put(c, "pref_drawer_text_size", v); }
    public static void setDrawerGridRow(Context c, int v) { put(c, "pref_drawer_grid_row_size", v); }
    public static void setDrawerGridColumn(Context c, int v) { put(c, "pref_drawer_grid_cloumn_size", v); }
    public static void setDrawerLandscapeGridRow(Context c, int v) { put(c, "pref_drawer_landscape_grid_row_size", v); }
    public static void setDrawerLandscapeGridColumn(Context c, int v) { put(c, "pref_drawer_landscape_grid_cloumn_size", v); }
    /** key is a grid-size key followed by "pref_default_size": the size the device profile started with. */
    public static int getDrawerDefaultSize(Context c, String key) { return i(c, key, key.contains("landscape") ? (key.contains("row") ? 4 : 6) : (key.contains("row") ? 6 : 4)); }
    public static void setDrawerItemScaleSize(Context c, float v) { put(c, "pref_drawer_item_scale_size", v); }
    public static void setDrawerItemScaleSizeLand(Context c, float v) { put(c, "pref_drawer_item_scale_size_land", v); }
    /** Marks that the drawer folders setting changed, so the drawer rebuilds its folders. */
    public static void setDrawerFolderChange(Context c) { put(c, "pref_drawer_folder_change", true); }

    // folders
    public static int getFolderBackgroundColor(Context c) { return i(c, "pref_folder_background_color", 0); }
    public static void setFolderBackgroundColor(Context c, int v) { put(c, "pref_folder_background_color", v); }
    public static void setFolderPreviewBackgroundColor(Context c, int v) { put(c, "pref_folder_preview_background_color", v); }
    public static void setFolderPreviewBackground(Context c, String v) { put(c, "pref_folder_preview_background", v); }
    public static void setFolderIconLabelColor(Context c, int v) { put(c, "pref_folder_icon_label_color", v); }
    public static String getFolderAutoColor(Context c) { return s(c, "pref_folder_auto_color", "#FFFFFF"); }
    public static int getFolderExpandBgColor(Context c, int folderId) { return i(c, "pref_folder_expand_bg_color_" + folderId, 0); }
    public static void setFolderExpandBgColor(Context c, int folderId, int v) { put(c, "pref_folder_expand_bg_color_" + folderId, v); }
    public static int getFolderPreviewStyle(Context c) { return Integer.parseInt(s(c, "pref_folder_preview_background", "0")); }
    public static float getFolderTextSize(Context c) { return f(c, "pref_folder_text_size", 1f); }
    public static void setFolderTextSize(Context c, float v) { put(c, "pref_folder_text_size", v); }
    public static boolean isFolderExpand3x6WithBig(Context c) { return b(c, "pref_folder_expand_3x6_with_big", false); }
    public static void setMaxFolderGridRow(Context c, int v) { put(c, "pref_max_folder_grid_row", v); }
    public static void setMaxFolderGridColumn(Context c, int v) { put(c, "pref_max_folder_grid_column", v); }
    public static int getMaxFolderGridRow(Context c) { return i(c, "pref_max_folder_grid_row", 3); }
    public static int getMaxFolderGridColumn(Context c) { return i(c, "pref_max_folder_grid_column", 3); }

    // gestures: each holds the action number as a string
    public static void setGuestureAction(Context c, String key, String v) { put(c, key, v); }
    public static String getGuestureSwipeDown(Context c) { return s(c, "pref_guesture_swipe_down", "1"); }
    public static String getGuestureSwipeUp(Context c) { return s(c, "pref_guesture_swipe_up", "0"); }
    public static String getGuesturePinchIn(Context c) { return s(c, "pref_guesture_pinch_in", "0"); }
    public static String getGuesturePinchOut(Context c) { return s(c, "pref_guesture_pinch_out", "0"); }
    public static String getGuestureDesktopDoubleTap(Context c) { return s(c, "pref_guesture_desktop_double_tap", "0"); }
    public static String getGuestureTwoFingersUp(Context c) { return s(c, "pref_guesture_two_fingers_up", "0"); }
    public static String getGuestureTwoFingersDown(Context c) { return s(c, "pref_guesture_two_fingers_down", "0"); }
    public static String getGuestureTwoFingersRotateCCW(Context c) { return s(c, "pref_guesture_two_fingers_rotate_ccw", "0"); }
    public static String getGuestureTwoFingersRotateCW(Context c) { return s(c, "pref_guesture_two_fingers_rotate_cw", "0"); }

    // security and privacy
    public static String getAppLockUnlockPattern(Context c) { return s(c, "pref_app_lock_unlock_pattern", ""); }
    public static String getCommonChangeUnlockPattern(Context c) { return s(c, "pref_common_change_unlock_pattern", ""); }
    public static boolean getCommonLockHiddenApp(Context c) { return b(c, "pref_common_lock_hidden_app", false); }
    public static boolean getCommonEnablePrivateFolder(Context c) { return b(c, "pref_common_enable_private_folder", false); }
    public static String getCommonSelectApplication(Context c) { return s(c, "pref_common_select_application", ""); }
    public static void setCommonSelectApplication(Context c, String v) { put(c, "pref_common_select_application", v); }
    public static void setCommonSetHiddenAppsForGuestMode(Context c, String v) { put(c, "pref_common_set_hidden_apps_for_guest_mode", v); }
    public static String getHideAppsJson(Context c) { return s(c, "pref_hide_apps_json", "[]"); }
    public static void setHideAppsJson(Context c, String json, boolean fromDrag) { put(c, "pref_hide_apps_json", json); }
    public static String getPrivateFolderAppsJson(Context c) { return s(c, "pref_private_folder_apps_json", ""); }
    public static void setPrivateFolderAppsJson(Context c, String json) { put(c, "pref_private_folder_apps_json", json); }
    public static boolean getIsShowHideAppNotice(Context c) { return b(c, "pref_is_show_hide_app_notice", true); }
    public static void setIsShowHideAppNotice(Context c, boolean v) { put(c, "pref_is_show_hide_app_notice", v); }

    // notifications
    public static boolean getCommonEnableNotificationToolbar(Context c) { return b(c, "pref_common_enable_notification_toolbar", false); }
    public static void setCommonEnableNotificationToolbar(Context c, boolean v) { put(c, "pref_common_enable_notification_toolbar", v); }
    public static void setNotificationToolbarMore(Context c, String v) { put(c, "pref_notification_toolbar_more", v); }
    public static String getNotificationToolbarMore(Context c) { return s(c, "pref_notification_toolbar_more", ""); }
    public static String getNotificationAppsPkg(Context c, String key) { return s(c, key, ""); }
    public static String getNotificationDockDefaultPhoneCom(Context c) { return s(c, "pref_notification_dock_default_phone_com", ""); }
    public static String getNotificationDockDefaultMessageCom(Context c) { return s(c, "pref_notification_dock_default_message_com", ""); }
    public static String getNotificationDockDefaultBrowserCom(Context c) { return s(c, "pref_notification_dock_default_browser_com", ""); }
    public static String getNotificationDockDefaultCameraCom(Context c) { return s(c, "pref_notification_dock_default_camera_com", ""); }
    /** The notification access was refused: the unread-count badges go back off. */
    public static void restorePrefValue(Context c) {
        p(c).edit().putBoolean("pref_more_missed_call_count", false).putBoolean("pref_more_unread_sms_count", false)
                .putBoolean("pref_more_unread_gmail_count", false).apply();
    }

    // drawer grid as the device profile reads it (the setters above write it)
    public static int getDrawerGridRow(Context c) { return i(c, "pref_drawer_grid_row_size", 6); }
    public static int getDrawerGridColumn(Context c) { return i(c, "pref_drawer_grid_cloumn_size", 4); }
    public static int getDrawerLandscapeGridRow(Context c) { return i(c, "pref_drawer_landscape_grid_row_size", 4); }
    public static int getDrawerLandscapeGridColumn(Context c) { return i(c, "pref_drawer_landscape_grid_cloumn_size", 6); }

    /** The hidden apps of the hidden-apps setting; none when it is empty or unreadable. */
    public static ArrayList<App> getHideApps(Context c) {
        try {
            ArrayList<App> apps = new Gson().fromJson(getHideAppsJson(c), new TypeToken<ArrayList<App>>() { }.getType());
            return apps == null ? new ArrayList<>() : apps;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** The hidden apps together with the apps of the private folder. */
    public static ArrayList<App> getHideAndPFolderApps(Context c) {
        ArrayList<App> apps = getHideApps(c);
        try {
            ArrayList<App> folder = new Gson().fromJson(getPrivateFolderAppsJson(c), new TypeToken<ArrayList<App>>() { }.getType());
            if (folder != null) apps.addAll(folder);
        } catch (RuntimeException ignored) {
        }
        return apps;
    }
}
