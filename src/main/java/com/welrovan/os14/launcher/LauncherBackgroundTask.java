/*
 * Runs one of several launcher jobs, chosen by the task id given at construction. Task 0 builds
 * suggested theme and wallpaper lists from the online theme config and the wallpaper JSON and
 * stores them on the launcher. It also copies names and preview links into the toolbox screen's
 * static lists and broadcasts a change inside the app's own package. Task 1 runs deferred task 0,
 * task 2 resets tracking preferences, task 3 refreshes the app drawer pane, and any other id
 * starts the interstitial ad SDK once.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.toolboxlib.ToolboxActivity;

import app.ads2.IronSourceAdListener;
import app.ads2.SdkInitListener;
import model.ThemeItem;
import model.WallpaperItem2;
import prefs.PreferenceHelper;
import repository.WallpaperRepository;
import theme.ThemePaths;
import app.theme.util.LiveEffectHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LauncherBackgroundTask implements Runnable {
    public final int taskId;
    public final Launcher launcher;

    public LauncherBackgroundTask(Launcher launcher, int taskId) {
        this.taskId = taskId;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        Launcher l = launcher;
        switch (taskId) {
        case 0: {
            // Suggested themes: the "Latest" one plus a shuffled pick of the first five, at most four
            ArrayList<ThemeItem> suggestThemes = new ArrayList<>();
            // A failed config load is swallowed and leaves the string null. The theme suggestions
            // then stay empty, but the wallpaper part below still runs.
            String themeConfig = null;
            try {
                themeConfig = ThemeConfigService.loadThemeConfig();
            } catch (Exception ignored) {}
            if (themeConfig != null) {
                ArrayList<ThemeItem> onlineThemes = new ArrayList<>();
                try {
                    // Any JSON error aborts both the parse loop and the ranking. Themes parsed
                    // before the error are lost too, because nothing reaches suggestThemes until
                    // the loop has finished.
                    JSONArray jsonThemes = new JSONObject(themeConfig).getJSONArray("themes");
                    for (int index = 0; index < jsonThemes.length(); index++) {
                        JSONObject jsonTheme = jsonThemes.getJSONObject(index);
                        ThemeItem bean = new ThemeItem();
                        bean.name = jsonTheme.optString("theme_name");
                        bean.rootPath = ThemePaths.themePath;
                        bean.id = jsonTheme.optInt("theme_id");
                        bean.likeCount = jsonTheme.optInt("theme_like");
                        bean.zipSize = jsonTheme.optDouble("zip_size");
                        // Only a prime_tag of exactly 1 marks the theme prime; optInt reads a
                        // missing tag as 0.
                        bean.isPrime = jsonTheme.optInt("prime_tag") == 1;
                        bean.previews.clear();
                        JSONArray previews = jsonTheme.optJSONArray("theme_preview");
                        if (previews != null) {
                            for (int i = 0; i < previews.length(); i++) {
                                // Uri.encode leaves the characters listed in the second argument
                                // unencoded, so the URL separators survive while other characters
                                // are percent-encoded.
                                bean.previews.add(Uri.encode(previews.getString(i), "-![.:/,%?&=]"));
                            }
                        }
                        JSONArray widePreviews = jsonTheme.optJSONArray("theme_preview_9-19");
                        if (widePreviews != null) {
                            for (int i = 0; i < widePreviews.length(); i++) {
                                bean.previewsTall.add(Uri.encode(widePreviews.getString(i), "-![.:/,%?&=]"));
                            }
                        }
                        // The tall preview list wins for the cover image. A theme with neither
                        // list keeps the previewImage that ThemeItem starts with.
                        if (LiveEffectHelper.isNotEmpty(bean.previewsTall)) {
                            bean.previewImage = (String) bean.previewsTall.get(0);
                        } else if (LiveEffectHelper.isNotEmpty(bean.previews)) {
                            bean.previewImage = (String) bean.previews.get(0);
                        }
                        bean.categories.clear();
                        // The previews use optJSONArray, but category_name and tag_category use
                        // getJSONArray. A theme lacking either array therefore throws and ends
                        // parsing for the whole config.
                        JSONArray categories = jsonTheme.getJSONArray("category_name");
                        for (int i = 0; i < categories.length(); i++) {
                            bean.categories.add(categories.getString(i));
                        }
                        if (LiveEffectHelper.isNotEmpty(bean.categories)) {
                            // This first category is the value tested against Latest further down.
                            bean.category = (String) bean.categories.get(0);
                        }
                        bean.tags.clear();
                        JSONArray tags = jsonTheme.getJSONArray("tag_category");
                        for (int i = 0; i < tags.length(); i++) {
                            bean.tags.add(tags.getString(i));
                        }
                        bean.zipUrl = Uri.encode(jsonTheme.optString("zip_url"), "-![.:/,%?&=]");
                        bean.isOnline = true;
                        bean.packageName = "com.welrovan.theme." + bean.name;
                        // Only themes that are not downloaded yet
                        if (!new File(bean.rootPath + bean.packageName.substring(19)).exists()) {
                            bean.index = index;
                            onlineThemes.add(bean);
                        }
                    }
                    // At most one Latest theme, the first in list order, is added ahead of the
                    // random picks.
                    for (ThemeItem bean : onlineThemes) {
                        if ("Latest".equalsIgnoreCase(bean.category)) {
                            suggestThemes.add(bean);
                            break;
                        }
                    }
                    // Sorting comes before subList, so the candidates are the first five in the
                    // comparator's order. subList is a view, so the shuffle reorders those entries
                    // inside onlineThemes.
                    Collections.sort(onlineThemes, new androidx.coordinatorlayout.widget.g_2(9));
                    List<ThemeItem> candidates = onlineThemes.subList(0, Math.min(5, onlineThemes.size()));
                    Collections.shuffle(candidates);
                    // The loop stops at four entries. With a Latest theme present, three random
                    // picks follow, and that same theme can be picked again. Example: eight
                    // downloadable themes and no Latest one gives four of the top five.
                    for (int i = 0; i < candidates.size() && suggestThemes.size() < 4; i++) {
                        suggestThemes.add(candidates.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            l.suggestThemeDataBeans = suggestThemes;

            // Up to six shuffled wallpapers out of the flagged ones
            ArrayList<WallpaperItem2> suggestWallpapers = new ArrayList<>();
            // A null or empty wallpaper JSON leaves the suggested wallpapers empty.
            String wallpaperConfig = WallpaperRepository.getWallpaperJson();
            if (!TextUtils.isEmpty(wallpaperConfig)) {
                ArrayList<WallpaperItem2> candidates = new ArrayList<>(WallpaperRepository.parseWallpapers(wallpaperConfig));
                Iterator<WallpaperItem2> iterator = candidates.iterator();
                while (iterator.hasNext()) {
                    // Only wallpapers flagged latest (the recommended ones) stay in the pool before shuffling.
                    if (!iterator.next().isLatest) {
                        iterator.remove();
                    }
                }
                Collections.shuffle(candidates);
                // Taking at most six after the shuffle gives a random subset. With three flagged
                // wallpapers, all three are used.
                for (int i = 0; i < candidates.size() && i < 6; i++) {
                    suggestWallpapers.add(candidates.get(i));
                }
            }
            l.suggestWallpaperBeans = suggestWallpapers;

            // These loops read the lists just stored on the launcher, so a failed theme parse
            // still produces empty toolbox lists.
            ArrayList<toolbox.adapters.ThemeItem> themeItems = new ArrayList<>();
            for (ThemeItem bean : l.suggestThemeDataBeans) {
                // When IS_IOS_REAL_LAUNCHER is set, each suggested theme is marked prime on the
                // stored bean itself, after the list was already assigned.
                if (Utilities.IS_IOS_REAL_LAUNCHER) {
                    bean.isPrime = true;
                }
                themeItems.add(new toolbox.adapters.ThemeItem(bean.name, bean.previewImage));
            }
            ArrayList<toolbox.adapters.WallpaperItem2> wallpaperItems = new ArrayList<>();
            for (WallpaperItem2 bean : l.suggestWallpaperBeans) {
                wallpaperItems.add(new toolbox.adapters.WallpaperItem2(bean.name, bean.url));
            }
            // Clearing before addAll replaces the toolbox's static lists instead of appending to
            // an earlier run's items.
            ToolboxActivity.themeItems.clear();
            ToolboxActivity.themeItems.addAll(themeItems);
            ToolboxActivity.wallpaperItems.clear();
            ToolboxActivity.wallpaperItems.addAll(wallpaperItems);
            Intent intent = new Intent("theme_wallpaper_items_change");
            // Setting the package limits delivery to receivers in the launcher's own package.
            intent.setPackage("com.welrovan.os14.launcher");
            l.sendBroadcast(intent);
        } break;
        // Deferred task 0 only queues deferred task 1 on BackgroundExecutor.
        case 1: new LauncherDeferredTask(l, 0).run(); break;
        case 2: {
            // Reset the tracking prefs for old users or on the first run
            int oldVersion = PreferenceManager.getDefaultSharedPreferences(l).getInt("key_primary_version", 0);
            // Runs for old users or when no primary version is stored yet. Writing a version at
            // the end stops later runs from passing the zero check, although old users still match
            // the first condition.
            if (UIUtil.isOldUser(l) || oldVersion == 0) {
                String prefName = PreferenceHelper.getDefaultPrefName(l);
                PreferenceHelper helper = PreferenceHelper.getInstance(l);
                helper.remove(prefName, "pref_ga_already_track_date");
                helper.remove(prefName, "pref_ga_oneday_open_app_num");
                helper.remove(prefName, "pref_ga_oneday_open_app_num_string");
                helper.remove(prefName, "pref_ga_oneday_open_app_times");
                helper.remove(prefName, "pref_ga_oneday_install_app_times");
                helper.remove(prefName, "pref_ga_oneday_uninstall_app_times");
                helper.remove(prefName, "is_show_sidebar_guide");
                helper.remove(prefName, "pref_ga_oneday_open_folder_times");
                helper.remove(prefName, "pref_ga_first_run_day_and_hour");
                helper.remove(prefName, "pref_ga_is_oneday_retention_sent");
                helper.remove(prefName, "pref_ga_is_sevenday_retention_sent");
                // All removals are committed together through the helper, separately from the
                // default-preferences write that follows.
                helper.commit();
                PreferenceManager.getDefaultSharedPreferences(l).edit().putInt("key_primary_version", 69).putLong("key_current_version_install_time", System.currentTimeMillis()).commit();
            }
        } break;
        case 3: {
            // Any exception from the refresh is ignored, including a null pane.
            if (l.getAppsCustomizeTabHost() != null) {
                try {
                    l.getAppsCustomizeTabHost().mAppsCustomizePane.refreshAppsView();
                } catch (Exception ignored) {}
            }
        } break;
        default: {
            // Users with prime ad removal skip the SDK set-up entirely.
            if (!UIUtil.isPrimeAdRemove(l)) {
                String appKey = "";
                if (TextUtils.isEmpty(appKey)) {
                    // The app key is read from the damixgg_pref preferences. Without a stored key,
                    // the init block below is skipped.
                    appKey = l.getSharedPreferences("damixgg_pref", 0).getString("bidding_app_key", "");
                }
                IronSourceAdListener adListener = IronSourceAdListener.getInstance();
                IronSource.AD_UNIT[] adUnits = {IronSource.AD_UNIT.INTERSTITIAL};
                // Init needs an unready SDK, no earlier request and a key. initRequested is set
                // straight after the call, so a later run of this task does nothing even before
                // init completes.
                if (!IronSourceAdListener.isSdkReady() && !IronSourceAdListener.initRequested && !TextUtils.isEmpty(appKey)) {
                    // One listener object receives both the interstitial and the rewarded-video
                    // callbacks.
                    IronSource.setLevelPlayInterstitialListener(adListener);
                    IronSource.setLevelPlayRewardedVideoListener(adListener);
                    IronSource.init(l, appKey, new SdkInitListener());
                    adUnits.toString();
                    IronSourceAdListener.initRequested = true;
                }
            }
        } break;
        }
    }
}
