/*
 * Builds the panel's shortcut pages off the main thread and reports how many entries were added.
 * doInBackground clears the owning widget's primary and secondary lists and fills each with up to
 * eight favourite apps. It then adds the launcher settings and themes items and a set of system
 * apps. onPostExecute posts a delayed task on the widget carrying the count. The widget is held
 * through a weak reference, so a pending load does not keep it alive, and once the widget is gone
 * both steps do nothing.
 */
package app.launcher.panel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.data.DrawerSortByFavoriteManager;
import com.welrovan.os14.launcher.util.UIUtil;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class RecentsLoadTask extends AsyncTask<Void, Void, Integer> {
    /**
     * Must be set before execute, because doInBackground dereferences it without a null check.
     */
    public WeakReference<RecentWidget> owner;

    @Override
    public final Integer doInBackground(Void... voids) {
        int shortcutCount = 0;
        RecentWidget panelRecentWidget = owner.get();
        if (panelRecentWidget != null) {
            Context context = panelRecentWidget.context;
            ArrayList<ShortcutItem> primaryItems = panelRecentWidget.primaryItems;
            try {
                // The widget's own lists are cleared and refilled in place on the worker thread.
                primaryItems.clear();
                ArrayList<ShortcutItem> secondaryItems = panelRecentWidget.secondaryItems;
                secondaryItems.clear();
                ArrayList<String> recentsFavoriteList = DrawerSortByFavoriteManager.getInstance(context).getRecentsFavoriteList(-1);
                IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
                if (recentsFavoriteList.size() > 0) {
                    for (int index = 0; index < recentsFavoriteList.size(); index++) {
                        Intent intent = new Intent("android.intent.action.MAIN", null);
                        intent.addCategory("android.intent.category.LAUNCHER");
                        // Each stored string is parsed as a component; entries that do not parse
                        // are skipped and not counted.
                        ComponentName componentName = ComponentName.unflattenFromString(recentsFavoriteList.get(index));
                        if (componentName != null) {
                            ShortcutInfo shortcutInfo = new ShortcutInfo();
                            intent.setComponent(componentName);
                            iconCache.getTitleAndIcon(shortcutInfo, componentName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shortcutInfo.intent = intent;
                            ShortcutItem shortcutItem = new ShortcutItem(shortcutInfo, shortcutInfo.title, componentName.toString(), shortcutInfo.getIcon(iconCache));
                            // Primary fills first, then secondary: with 10 favourites, primary
                            // holds 8, secondary holds 2 and the count is 10.
                            if (primaryItems.size() < 8) {
                                primaryItems.add(shortcutItem);
                                shortcutCount++;
                            } else if (secondaryItems.size() < 8) {
                                secondaryItems.add(shortcutItem);
                                shortcutCount++;
                            }
                            // Stops scanning once both pages hold 8, so with 20 favourites only
                            // the first 16 are used and the return below ends the task.
                            if (primaryItems.size() >= 8 && secondaryItems.size() >= 8) {
                                break;
                            }
                        }
                    }
                }

                // both pages full: the built-in and system shortcuts are skipped
                if (secondaryItems.size() >= 8) {
                    return shortcutCount;
                }

                // Reached only with room left on the secondary page, so the settings item always
                // gets a slot; that is why its count increment is unconditional.
                ShortcutInfo settingsInfo = new ShortcutInfo();
                settingsInfo.title = context.getResources().getString(R.string.option_menu_settings);
                settingsInfo.intent = UIUtil.getIntent("com.welrovan.os14.launcher", "launcher_setting");
                settingsInfo.mIcon = Utilities.createIconBitmap(context.getResources().getDrawable(R.drawable.ic_launcher_settings_dark), context);
                // With that theme package active, iconHandle may replace the default icon through
                // a fixed component name, and the replacement is kept when it differs.
                if (TextUtils.equals("com.welrovan.os14.launcher.wallpaper_adapter", iconCache.mThemePkgName)) {
                    IconCache.CacheEntry settingsEntry = new IconCache.CacheEntry();
                    settingsEntry.icon = settingsInfo.mIcon;
                    iconCache.iconHandle(new ComponentName("com.welrovan.os14.launcher", "wp_launcher_setting"), settingsEntry);
                    if (settingsEntry.icon != settingsInfo.mIcon) {
                        settingsInfo.mIcon = settingsEntry.icon;
                    }
                }
                ShortcutItem settingsItem = new ShortcutItem(settingsInfo, settingsInfo.title, "com.welrovan.os14.launcher", settingsInfo.getIcon(iconCache));
                if (primaryItems.size() < 8) {
                    primaryItems.add(settingsItem);
                } else if (secondaryItems.size() < 8) {
                    secondaryItems.add(settingsItem);
                }
                shortcutCount++;

                ShortcutInfo themeInfo = new ShortcutInfo();
                themeInfo.title = context.getResources().getString(R.string.themes_title);
                themeInfo.intent = UIUtil.getIntent("com.welrovan.os14.launcher", "theme");
                themeInfo.mIcon = Utilities.createIconBitmap(context.getResources().getDrawable(R.drawable.ic_color_dark), context);
                if (TextUtils.equals("com.welrovan.os14.launcher.wallpaper_adapter", iconCache.mThemePkgName)) {
                    IconCache.CacheEntry themeEntry = new IconCache.CacheEntry();
                    themeEntry.icon = themeInfo.mIcon;
                    iconCache.iconHandle(new ComponentName("com.welrovan.os14.launcher", "wp_desktop_theme"), themeEntry);
                    if (themeEntry.icon != themeInfo.mIcon) {
                        themeInfo.mIcon = themeEntry.icon;
                    }
                }
                ShortcutItem themeItem = new ShortcutItem(themeInfo, themeInfo.title, "com.welrovan.os14.launcher", themeInfo.getIcon(iconCache));
                // Themes can be dropped: with 15 favourites, settings takes the last secondary
                // slot, so themes is neither added nor counted.
                if (primaryItems.size() < 8) {
                    primaryItems.add(themeItem);
                    shortcutCount++;
                } else if (secondaryItems.size() < 8) {
                    secondaryItems.add(themeItem);
                    shortcutCount++;
                }

                // Add more system apps
                PackageManager packageManager = panelRecentWidget.getContext().getPackageManager();

                // Each lookup may return null, and that app is then skipped.
                Intent galleryIntent = UIUtil.getGalleryIntent(packageManager);
                Objects.toString(galleryIntent);
                if (galleryIntent != null) {
                    // addShortcut takes the running count and returns the updated one, so every
                    // call must reassign shortcutCount.
                    shortcutCount = RecentWidget.addShortcut(panelRecentWidget, iconCache, galleryIntent, shortcutCount);
                }

                Intent calendarIntent = UIUtil.getCalenderIntent(packageManager);
                Objects.toString(calendarIntent);
                if (calendarIntent != null) {
                    shortcutCount = RecentWidget.addShortcut(panelRecentWidget, iconCache, calendarIntent, shortcutCount);
                }

                Intent cameraIntent = UIUtil.getCameraIntent(packageManager);
                Objects.toString(cameraIntent);
                if (cameraIntent != null) {
                    shortcutCount = RecentWidget.addShortcut(panelRecentWidget, iconCache, cameraIntent, shortcutCount);
                }

                Intent mailIntent = UIUtil.getEmailIntent(packageManager);
                Objects.toString(mailIntent);
                if (mailIntent != null) {
                    shortcutCount = RecentWidget.addShortcut(panelRecentWidget, iconCache, mailIntent, shortcutCount);
                }

                // Unlike the lookups above, the music and GP intents go to addShortcut without a
                // null check.
                Intent musicIntent = new Intent("android.intent.action.MAIN");
                musicIntent.addCategory("android.intent.category.APP_MUSIC");
                musicIntent.toString();
                shortcutCount = RecentWidget.addShortcut(panelRecentWidget, iconCache, musicIntent, shortcutCount);

                Intent gpIntent = UIUtil.getGPIntent();
                shortcutCount = RecentWidget.addShortcut(panelRecentWidget, iconCache, gpIntent, shortcutCount);

            } catch (Exception e) {
                // ignore
            }
        } else {
            return null;
        }

        // An exception above stops the filling early, and the count reached so far is still
        // returned.
        return shortcutCount;
    }


    @Override
    public final void onPostExecute(Integer shortcutCount) {
        super.onPostExecute(shortcutCount);
        RecentWidget recentsWidget = owner.get();
        if (recentsWidget != null) {
            // The count posted here is never null: doInBackground returns null only when the
            // reference was already cleared, and a cleared weak reference stays cleared, so this
            // branch is skipped. The task runs 1000 ms later.
            recentsWidget.postDelayed(new androidx.media.h_2(shortcutCount, 21, recentsWidget, false), 1000L);
        }
    }
}
