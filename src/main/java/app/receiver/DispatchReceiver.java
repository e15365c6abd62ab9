/*
 * Routes broadcasts to many unrelated UI and service objects through one BroadcastReceiver class:
 * the constructor stores a target object and an integer kind, and onReceive switches on that kind,
 * casts the target to the type that case expects, and updates it from the intent. Each kind is
 * tied to one target type, so a receiver built with a mismatched pair fails with
 * ClassCastException on its first delivery. The cases share no state beyond the two final fields.
 * Kinds 0 through 22 have their own branch, and any other value falls to the default search-widget
 * refresh. Some cases check the intent action themselves, while others react to whatever intent
 * the registration delivers.
 */
package app.receiver;

import android.animation.Animator;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.transition.n1_2;
import androidx.viewpager2.widget.m_2;

import app.anim.ModeAnimatorListener;
import apps.AppChangeMonitor;
import app.clockwidget.ClockUpdateTask;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.welrovan.os14.slidingmenu.BaseActivity;
import com.welrovan.os14.switchwidget.SwitchViewImageView;
import com.welrovan.os14.switchwidget.util.RingtoneSeekBar;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;
import com.weather.widget.LiuDigtalClock;

import compat.SdkChecks;

import app.launcher.task.ConfigInit;

import app.iconconfig.AppDataStore;

import effects.EffectFactory;
import effects.EffectGroup;

import theme.ThemePaths;

import app.freestyle.FreeStyleWidgetView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.theme.util.LiveEffectHelper;

import livewallpaper.LiveWallpaperController;
import live.wallpaper.ui.LiveWallpaperEngine;

import app.model.FileRecord;

import parallax.ParallaxEffect;

import app.picker.customization.PickerActivityHolder;

import widget.rahmen.RahmenWidgetView;

import app.search.widget.SearchWidgetView;

import services.ControlCenterService;

import state.ActivityStateChecker;

import support.ThrowHelper;

import app.adapter.IconPackManager;

import app.switches.ConnectivitySwitch;

import model.ThemeItem;

import util.DisplayUtil;
import repository.WallpaperRepository;

import app.permission.LauncherSwitchWidgetHostView;

public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Chooses which branch of onReceive handles every delivery; it is set once in the constructor
     * and never changes, so one instance always behaves as one kind of receiver.
     */
    public final int kind;
    /**
     * The object the selected branch casts and mutates; its runtime type must match what the
     * branch for kind expects, since no branch checks the type before casting.
     */
    public final Object target;

    /**
     * The arguments come in the order target then kind, the reverse of the field declarations.
     */
    public DispatchReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each case ends in break, so exactly one branch runs per delivery; an early break inside
        // a case leaves the whole switch.
        switch (kind) {
            case 0: {
                String action = intent.getAction();
                // The returned handle is discarded, so this call has no effect on the outcome of
                // the branch.
                Process.myUserHandle();
                if (Intent.ACTION_PACKAGE_CHANGED.equals(action)
                        || Intent.ACTION_PACKAGE_REMOVED.equals(action)
                        || Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                    // The package name is the scheme-specific part of the package: data URI these
                    // three actions carry; getData() is dereferenced without a check, so an intent
                    // with one of these actions but no data throws here.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // The replacing flag defaults to false when absent, which routes a bare
                    // removal or addition into the not-replacing path.
                    boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                    // An empty or missing package name ends the switch at once, before any
                    // callback collection is consulted.
                    if (packageName == null || packageName.length() == 0) {
                        break;
                    }
                    // A registered callback is reported through the helper's exception.
                    if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
                        // Only whether the callback collection is empty matters: when it is empty
                        // nothing happens, and otherwise onReceive exits through the thrown
                        // exception, so no later step in this receiver runs for that delivery.
                        Iterator it = ((IconPackManager) target).getCallbacks().iterator();
                        if (it.hasNext()) {
                            throw ThrowHelper.fromNext(it);
                        }
                    } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                        // A removal that is part of an update (replacing true) is ignored here, so
                        // only a real uninstall reaches the callback check.
                        if (!replacing) {
                            Iterator it = ((IconPackManager) target).getCallbacks().iterator();
                            if (it.hasNext()) {
                                throw ThrowHelper.fromNext(it);
                            }
                        }
                    } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                        if (!replacing) {
                            Iterator it = ((IconPackManager) target).getCallbacks().iterator();
                            if (it.hasNext()) {
                                throw ThrowHelper.fromNext(it);
                            }
                        } else {
                            // When the package is added as a replacement, this branch runs the
                            // same check as a fresh install, so for ADDED the replacing flag does
                            // not change the outcome.
                            Iterator it = ((IconPackManager) target).getCallbacks().iterator();
                            if (it.hasNext()) {
                                throw ThrowHelper.fromNext(it);
                            }
                        }
                    }
                } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)) {
                    // Both extras are read and discarded; the REPLACING default depends on
                    // SdkChecks.newPlatform but never affects what follows, which is the same
                    // callback check as the package actions.
                    intent.getBooleanExtra(Intent.EXTRA_REPLACING, !SdkChecks.newPlatform);
                    intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                    Iterator it = ((IconPackManager) target).getCallbacks().iterator();
                    if (it.hasNext()) {
                        throw ThrowHelper.fromNext(it);
                    }
                } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
                    // Unavailable external applications are handled like the available case,
                    // except that the unused REPLACING default is fixed at false.
                    intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                    intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                    Iterator it = ((IconPackManager) target).getCallbacks().iterator();
                    if (it.hasNext()) {
                        throw ThrowHelper.fromNext(it);
                    }
                }
                break;
            }
            case 1: {
                // The target's b field is used as the ConnectivityManager and its d field as the
                // list of PickerActivityHolder entries.
                m_2 listener = (m_2) target;
                ConnectivityManager cm = (ConnectivityManager) listener.b;
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                int networkAvailable;
                // The state is 1 only when an active network exists and reports connected; a null
                // active network, for example in airplane mode, gives 0.
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    networkAvailable = 1;
                } else {
                    networkAvailable = 0;
                }
                // The list size is re-read on each pass, and each holder's activity is written
                // only when its stored state differs, so repeated broadcasts with no change leave
                // every activity untouched.
                for (int i = 0; i < ((ArrayList) listener.d).size(); i++) {
                    CustomizationPickerActivity activity = ((PickerActivityHolder) ((ArrayList) listener.d).get(i)).activity;
                    if (networkAvailable != activity.networkState) {
                        activity.networkState = networkAvailable;
                    }
                }
                break;
            }
            case 2: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                    FreeStyleWidgetView widget = (FreeStyleWidgetView) target;
                    // The widget's own id is the default, so an intent without the extra counts as
                    // a match; the call then re-applies the widget's current id rather than a new
                    // one.
                    int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.widgetId);
                    if (widgetId == widget.widgetId) {
                        widget.setWidgetId(widget.widgetId);
                    }
                }
                break;
            }
            case 3: {
                String action = intent.getAction();
                String reason = intent.getStringExtra("reason");
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                    // Only closes caused by the home key or the recent-apps key hide the overlays;
                    // other reasons, or a missing reason, leave both panels as they are.
                    if ("homekey".equals(reason)
                            || "recentapps".equals(reason)) {
                        OverlayService service = (OverlayService) target;
                        // Each panel is null-checked on its own, so a service that has created
                        // only one of them still closes that one.
                        if (service.controlCenter != null) {
                            service.controlCenter.animateSlide(false);
                        }
                        if (service.notificationCenter != null) {
                            service.notificationCenter.showPanel(false);
                        }
                    }
                }
                break;
            }
            case 4: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme")
                        || TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) {
                    MineTabActivity activity = (MineTabActivity) target;
                    // The flag stays true only while both views refresh and is reset afterwards;
                    // unlike the apply branch below, neither view is null-checked here.
                    activity.themeChanged = true;
                    activity.tabView.refresh();
                    activity.iconPackView.refresh();
                    activity.themeChanged = false;
                } else if (TextUtils.equals(action, "action_download_and_apply_theme")) {
                    String packageName = intent.getStringExtra("extra_theme_package_name");
                    if (packageName != null) {
                        MineTabActivity activity = (MineTabActivity) target;
                        // The package is stored on the activity first, because the icon-pack view
                        // is given activity.applyPackage rather than the local string.
                        activity.applyPackage = packageName;
                        TabView tabView = activity.tabView;
                        if (tabView != null) {
                            tabView.setApply(packageName);
                            activity.tabView.refresh();
                        }
                        MineIconPackView iconPackView = activity.iconPackView;
                        if (iconPackView != null) {
                            iconPackView.setApply(activity.applyPackage);
                            activity.iconPackView.refresh();
                        }
                    }
                } else if (TextUtils.equals(action, "action_mine_data_change")) {
                    String data = intent.getStringExtra("extra_wallpaper_data");
                    // The wallpaper data extra may be null, and it is passed to ConfigInit
                    // unchanged; the recycler view is refreshed only when it has been created.
                    ConfigInit.updateMineWallpaper((MineTabActivity) target, data, false);
                    MineTabActivity activity = (MineTabActivity) target;
                    MineWallpaperRecyclerView recycler = activity.wallpaperRecyclerView;
                    if (recycler != null) {
                        recycler.refresh();
                    }
                } else if (TextUtils.equals(action, "action_favorite_data_change")) {
                    String data = intent.getStringExtra("extra_wallpaper_data");
                    // Favourite changes update the stored data only; no view is refreshed in this
                    // branch.
                    ConfigInit.updateFavoriteWallpaper((MineTabActivity) target, data, false);
                }
                break;
            }
            case 5: {
                String action = intent.getAction();
                MineThemeTabView view = (MineThemeTabView) target;
                if (TextUtils.equals(action, "uninstall_theme")) {
                    // The position defaults to 0 when the extra is missing, so such an intent
                    // targets the first theme in the list when the file-removal path runs.
                    int position = intent.getIntExtra("uninstall_position", 0);
                    String packageName = intent.getStringExtra("uninstall_pkg");
                    intent.getStringExtra("uninstall_name");
                    // When the theme being uninstalled is the applied one, applyTheme(1) runs
                    // first, so the view no longer points at the package being removed.
                    if (TextUtils.equals(view.applyPackage, packageName)) {
                        view.applyTheme(1);
                    }
                    Context ctx = view.context;
                    try {
                        // getPackageInfo succeeding means the theme is an installed app, and the
                        // system uninstall screen is opened with a package: URI; any failure to
                        // start that screen is swallowed. When the lookup throws, the catch below
                        // treats the theme as downloaded files.
                        ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        try {
                            Uri uri = Uri.parse("package:" + packageName);
                            Intent removeIntent = new Intent(Intent.ACTION_DELETE, uri);
                            ctx.startActivity(removeIntent);
                        } catch (Exception ex) {
                        }
                    } catch (Exception e) {
                        // Not an installed package: remove the downloaded theme files instead.
                        if (position >= 0 && position < view.themes.size()) {
                            String pkg = ((ThemeItem) view.themes.get(position)).packageName;
                            // Built-in theme names and names of 22 characters or fewer are never
                            // deleted; the length test guarantees that substring(19) leaves at
                            // least 4 characters, so a 23-character name yields a 4-character
                            // folder name.
                            if (!TextUtils.equals("native", pkg)
                                    && !TextUtils.equals("com.welrovan.os14.launcher.androidL", pkg)
                                    && !TextUtils.equals("com.welrovan.os14.launcher.s8", pkg)
                                    && !TextUtils.equals("com.welrovan.os14.launcher.s8.unity", pkg)
                                    && !TextUtils.equals("com.welrovan.os14.launcher.cube_3d", pkg)
                                    && !TextUtils.equals("com.welrovan.os14.launcher.colortheme", pkg)
                                    && pkg.length() > 22) {
                                String themeName = pkg.substring(19);
                                // rootPath is used as a plain prefix with no separator added, so
                                // it must already end in one for these paths to land inside that
                                // directory.
                                File themeFolder = new File(((ThemeItem) view.themes.get(position)).rootPath + themeName);
                                File themeZip = new File(((ThemeItem) view.themes.get(position)).rootPath + themeName + ".zip");
                                // Both the folder and the zip are deleted when either exists, and
                                // the broadcast is sent only in that case, so an entry whose files
                                // are already gone sends nothing.
                                if (themeFolder.exists() || themeZip.exists()) {
                                    ThemePaths.deleteDirectory(themeFolder.getPath());
                                    ThemePaths.deleteFile(themeZip.getPath());
                                    // The action sent here is the one that cases 4 and 7 refresh
                                    // on, and setPackage limits delivery to that one package.
                                    Intent removeIntent = new Intent();
                                    removeIntent.setAction("com.welrovan.themeaction_uninstalled_theme");
                                    removeIntent.setPackage("com.welrovan.os14.launcher");
                                    ctx.sendBroadcast(removeIntent);
                                }
                            }
                        }
                        // The view is refreshed only on the file-removal path; for an installed
                        // app it keeps its list until a later broadcast arrives.
                        view.refresh();
                    }
                    // The uninstall event is logged on both paths, even when nothing was removed.
                    MobclickThemeReceiver.logEvent(ctx, "uninstall");
                } else if (TextUtils.equals(action, view.getContext().getPackageName() + ".ACTION_APPLY_THEME")) {
                    // The file-name extra takes priority, and the package extra is used only when
                    // the first is null or empty; when both are empty the applied package stays as
                    // it was.
                    String packageName = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
                    if (TextUtils.isEmpty(packageName)) {
                        packageName = intent.getStringExtra("EXTRA_THEME_PKG");
                    }
                    if (!TextUtils.isEmpty(packageName)) {
                        view.setApply(packageName);
                    }
                    if (view.themes != null) {
                        // Each theme is marked selected when either its name or its package name
                        // equals applyPackage as it stands after setApply, so at most the matching
                        // entries stay selected and all others are cleared.
                        for (ThemeItem theme : (ArrayList<ThemeItem>) view.themes) {
                            theme.selected = TextUtils.equals(theme.name, view.applyPackage)
                                    || TextUtils.equals(theme.packageName, view.applyPackage);
                        }
                    }
                    if (view.adapter != null) {
                        view.adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 6: {
                // The saved list is reloaded from storage on any delivery, with no check of the
                // action, and the favourites are then derived from the new list.
                ArrayList wallpapers = MineWallpaperView.loadSaved(((MineWallpaperView) target).getContext());
                MineWallpaperView view = (MineWallpaperView) target;
                view.wallpapers = wallpapers;
                // The favourites are recomputed from the new list before the adapter is notified.
                view.favorites = MineWallpaperView.getFavorites(view.wallpapers);
                // The adapter is used without a null check, so this receiver must be registered
                // only once the adapter exists.
                view.adapter.notifyDataSetChanged();
                break;
            }
            case 7: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme")
                        || TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) {
                    ThemeTabActivity activity = (ThemeTabActivity) target;
                    activity.themeChanged = true;
                    activity.tabView.refresh();
                    activity.iconPackView.refresh();
                    activity.themeChanged = false;
                }
                break;
            }
            case 8: {
                // The local wallpaper list is reloaded on any delivery, with no check of the
                // action.
                ArrayList wallpapers = WallpaperRepository.getLocalWallpapers();
                WallpaperLocalView view = (WallpaperLocalView) target;
                view.wallpapers = wallpapers;
                view.adapter.notifyDataSetChanged();
                // The receiver unregisters itself after the first delivery and clears the field,
                // so it acts once per registration, and the view can test the field to see whether
                // a new one is needed.
                view.activity.unregisterReceiver(view.packageReceiver);
                view.packageReceiver = null;
                break;
            }
            case 9: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) {
                    WallpaperTabActivity activity = (WallpaperTabActivity) target;
                    // The flag is true only while the two views refresh; each view is refreshed
                    // only if it exists.
                    activity.refreshing = true;
                    if (activity.categoryView != null) {
                        activity.categoryView.refresh();
                    }
                    if (activity.latestView != null) {
                        activity.latestView.refresh();
                    }
                    activity.refreshing = false;
                }
                break;
            }
            case 10: {
                // A null intent or any other action is ignored; only the exit action finishes the
                // activity.
                if (intent != null && TextUtils.equals(intent.getAction(),
                        "com.welrovan.os14.launcher.broadcast.action_exit_launcher")) {
                    ((BaseActivity) target).finish();
                }
                break;
            }
            case 11: {
                String action = intent.getAction();
                // Same flow as case 0, with the callbacks taken from an AppChangeMonitor target
                // instead.
                Process.myUserHandle();
                if (Intent.ACTION_PACKAGE_CHANGED.equals(action)
                        || Intent.ACTION_PACKAGE_REMOVED.equals(action)
                        || Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                    // As in case 0, an empty package name ends the switch before any callbacks are
                    // looked at.
                    if (packageName == null || packageName.length() == 0) {
                        break;
                    }
                    if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
                        Iterator it = ((AppChangeMonitor) target).getCallbacks().iterator();
                        if (it.hasNext()) {
                            throw ThrowHelper.fromNext(it);
                        }
                    } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                        if (!replacing) {
                            Iterator it = ((AppChangeMonitor) target).getCallbacks().iterator();
                            if (it.hasNext()) {
                                throw ThrowHelper.fromNext(it);
                            }
                        }
                    } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                        if (!replacing) {
                            Iterator it = ((AppChangeMonitor) target).getCallbacks().iterator();
                            if (it.hasNext()) {
                                throw ThrowHelper.fromNext(it);
                            }
                        } else {
                            // A replacing addition again runs the same check as a fresh one.
                            Iterator it = ((AppChangeMonitor) target).getCallbacks().iterator();
                            if (it.hasNext()) {
                                throw ThrowHelper.fromNext(it);
                            }
                        }
                    }
                } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)) {
                    // The extras are read and discarded; only the callback check below has an
                    // effect.
                    intent.getBooleanExtra(Intent.EXTRA_REPLACING, !SdkChecks.newPlatform);
                    intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                    Iterator it = ((AppChangeMonitor) target).getCallbacks().iterator();
                    if (it.hasNext()) {
                        throw ThrowHelper.fromNext(it);
                    }
                } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
                    intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                    intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                    Iterator it = ((AppChangeMonitor) target).getCallbacks().iterator();
                    if (it.hasNext()) {
                        throw ThrowHelper.fromNext(it);
                    }
                }
                break;
            }
            case 12: {
                if (intent != null) {
                    // A missing WidgetId extra reads as 0; the switches are rebuilt only when both
                    // the id and the update action match this host.
                    int widgetId = intent.getIntExtra("WidgetId", 0);
                    LauncherSwitchWidgetHostView host = (LauncherSwitchWidgetHostView) target;
                    if (host.widgetId == widgetId && TextUtils.equals(intent.getAction(),
                            "com.xmodel.switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
                        host.inflateSwitches();
                    }
                }
                break;
            }
            case 13: {
                intent.getAction();
                String colorExtra = intent.getStringExtra("extra_color");
                // Matching is exact and case-sensitive, so at most one flag is true; a null or
                // unknown value keeps the clock's current mode, but onWallpaperChange still runs
                // on every delivery.
                boolean isAuto = TextUtils.equals("Auto", colorExtra);
                boolean isDark = TextUtils.equals("Dark", colorExtra);
                boolean isLight = TextUtils.equals("Light", colorExtra);
                LiuDigtalClock clock = (LiuDigtalClock) target;
                if (isAuto || isDark || isLight) {
                    LiuDigtalClock.setAuto(clock, isAuto);
                    LiuDigtalClock.setDark(clock, isDark);
                    LiuDigtalClock.setLight(clock, isLight);
                }
                clock.onWallpaperChange();
                break;
            }
            case 14: {
                ConnectivitySwitch widget = (ConnectivitySwitch) target;
                // The state is used directly as an index into iconResIds, so it must stay within
                // that array; the image is set on the object held in the widget's wifiManager
                // field.
                int state = widget.getState();
                ((ImageView) widget.wifiManager).setImageResource(widget.iconResIds[state]);
                break;
            }
            case 15: {
                if (intent != null) {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                        ConnectivitySwitch switchView = (ConnectivitySwitch) target;
                        int wifiState;
                        // Only WIFI_STATE_ENABLED maps to 1; enabling, disabling, disabled and
                        // unknown all map to 0, so an icon in transition shows as off.
                        if (((WifiManager) switchView.wifiManager).getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                            wifiState = 0;
                        } else {
                            wifiState = 1;
                        }
                        // Index 1 of iconResIds is the on icon and index 0 the off icon, both set
                        // on the object held in the audioManager field.
                        if (wifiState != 0) {
                            if (wifiState == 1) {
                                ((SwitchViewImageView) switchView.audioManager).setImageResource(switchView.iconResIds[1]);
                            }
                        } else {
                            ((SwitchViewImageView) switchView.audioManager).setImageResource(switchView.iconResIds[0]);
                        }
                    }
                }
                break;
            }
            case 16: {
                String action = intent.getAction();
                if (TextUtils.equals(action, GetFeedBackService.ACTION_FEEDBACK)) {
                    String data = intent.getStringExtra("data");
                    // Empty or missing data does nothing, not even an adapter refresh.
                    if (!TextUtils.isEmpty(data)) {
                        MainActivity activity = (MainActivity) target;
                        // Parsed messages go to the front of the list, ahead of existing ones. The
                        // newest timestamp over the whole list is then stored: with timestamps 5,
                        // 9 and 7 the value saved under "time" is 9.
                        activity.feedbackItems.addAll(0, AppDataStore.Companion.parseMessagesWithDate(data));
                        if (!activity.feedbackItems.isEmpty()) {
                            // Starting from 0 means a list whose timestamps are all negative
                            // stores 0.
                            long maxTime = 0;
                            for (FileRecord record : (ArrayList<FileRecord>) activity.feedbackItems) {
                                long recordTime = record.timestamp;
                                if (maxTime < recordTime) {
                                    maxTime = recordTime;
                                }
                            }
                            // commit writes synchronously on the receiving thread and returns
                            // before the adapter is notified.
                            activity.prefsEditor.putLong("time", maxTime).commit();
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 17: {
                if (intent != null) {
                    RingtoneSeekBar bar = (RingtoneSeekBar) target;
                    // Both branches set the bar to the volume of stream 2 (the ring stream);
                    // vibrate, silent and normal all update it, and any other mode leaves the bar
                    // unchanged.
                    int mode = bar.audioManager.getRingerMode();
                    if (mode == AudioManager.RINGER_MODE_VIBRATE || mode == AudioManager.RINGER_MODE_SILENT) {
                        bar.seekBar.setProgress(bar.audioManager.getStreamVolume(2));
                    } else if (mode == AudioManager.RINGER_MODE_NORMAL) {
                        bar.seekBar.setProgress(bar.audioManager.getStreamVolume(2));
                    }
                }
                break;
            }
            case 18: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "action_changed_live_wallpaper_items")) {
                    LiveWallpaperController wallpaper = (LiveWallpaperController) target;
                    // Without an effect group, a changed item list is ignored entirely.
                    if (wallpaper.effectGroup != null) {
                        String path = ConfigInit.getLiveWallpaperName(wallpaper.context);
                        // Type defaults to 0 and both sensitivities to 0.5 when the preferences
                        // are unset.
                        int type = ConfigInit.getPrefs(wallpaper.context).getInt("pref_live_wallpaper_type", 0);
                        ArrayList effects = LiveEffectHelper.loadCombinedEffects(wallpaper.context, type, path);
                        float sensX = ConfigInit.getPrefs(wallpaper.context).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensY = ConfigInit.getPrefs(wallpaper.context).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        // The X sensitivity is set on the group and then on the first layer whose
                        // effect is a ParallaxEffect; the loop stops at that layer, and a group
                        // with no such layer or with null layers only gets the group value.
                        EffectGroup parallaxX = wallpaper.effectGroup;
                        parallaxX.sensitivityX = sensX;
                        ParallaxEffect px = null;
                        if (parallaxX.layers != null) {
                            for (EffectFactory item : (ArrayList<EffectFactory>) parallaxX.layers) {
                                if (item.effect instanceof ParallaxEffect) {
                                    px = (ParallaxEffect) item.effect;
                                } else {
                                    px = null;
                                }
                                if (px != null) break;
                            }
                        }
                        if (px != null) px.sensitivityX = sensX;
                        // The Y pass repeats the same search independently, so both axes end on
                        // the same first parallax layer.
                        EffectGroup parallaxY = wallpaper.effectGroup;
                        parallaxY.sensitivityY = sensY;
                        ParallaxEffect py = null;
                        if (parallaxY.layers != null) {
                            for (EffectFactory item : (ArrayList<EffectFactory>) parallaxY.layers) {
                                if (item.effect instanceof ParallaxEffect) {
                                    py = (ParallaxEffect) item.effect;
                                } else {
                                    py = null;
                                }
                                if (py != null) break;
                            }
                        }
                        if (py != null) py.sensitivityY = sensY;
                        // Effects are replaced and reloaded only after both sensitivities are in
                        // place, so the reload sees the current parallax settings.
                        EffectGroup group = wallpaper.effectGroup;
                        group.effects = effects;
                        group.reload();
                    }
                } else if (TextUtils.equals(action, "action_parallax_sensitivity_change")) {
                    LiveWallpaperController wallpaper = (LiveWallpaperController) target;
                    if (wallpaper.effectGroup != null) {
                        float sensX = ConfigInit.getPrefs(wallpaper.context).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensY = ConfigInit.getPrefs(wallpaper.context).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        EffectGroup parallaxGroup = wallpaper.effectGroup;
                        parallaxGroup.sensitivityX = sensX;
                        ParallaxEffect px = null;
                        if (parallaxGroup.layers != null) {
                            for (EffectFactory item : (ArrayList<EffectFactory>) parallaxGroup.layers) {
                                if (item.effect instanceof ParallaxEffect) {
                                    px = (ParallaxEffect) item.effect;
                                } else {
                                    px = null;
                                }
                                if (px != null) break;
                            }
                        }
                        if (px != null) px.sensitivityX = sensX;
                        EffectGroup parallaxY = wallpaper.effectGroup;
                        parallaxY.sensitivityY = sensY;
                        ParallaxEffect py = null;
                        if (parallaxY.layers != null) {
                            for (EffectFactory item : (ArrayList<EffectFactory>) parallaxY.layers) {
                                if (item.effect instanceof ParallaxEffect) {
                                    py = (ParallaxEffect) item.effect;
                                } else {
                                    py = null;
                                }
                                if (py != null) break;
                            }
                        }
                        if (py != null) py.sensitivityY = sensY;
                    }
                }
                break;
            }
            case 19: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "action_changed_live_wallpaper_items")) {
                    ((LiveWallpaperEngine) target).reloadEffects();
                }
                break;
            }
            case 20: {
                // Any delivery schedules a theme update, but only when both the handler and the
                // task exist.
                ClockView view = (ClockView) target;
                Handler handler = view.handler;
                if (handler != null) {
                    ClockUpdateTask task = view.themeUpdateTask;
                    if (task != null) {
                        // Removing before posting keeps at most one pending copy of the task, so a
                        // burst of broadcasts leads to a single run.
                        handler.removeCallbacks(task);
                        handler.post(task);
                    }
                }
                break;
            }
            case 21: {
                if (intent != null) {
                    String action = intent.getAction();
                    int widgetId = RahmenWidgetView.DEFAULT_MODE;
                    if (TextUtils.equals(action, "com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
                        RahmenWidgetView rahmenView = (RahmenWidgetView) target;
                        // The slot is looked up by the view's own widgetId; when it is empty,
                        // nothing is loaded.
                        n1_2 transition = rahmenView.rahmenStorage.loadSlot(rahmenView.widgetId);
                        if (transition != null) {
                            rahmenView.loadPreview(transition);
                        }
                    }
                }
                break;
            }
            case 22: {
                String action = intent.getAction();
                ControlCenterService service = (ControlCenterService) target;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
                // With the preference off or unset, the service stops and no action is handled:
                // from API 26 onward it only leaves the foreground state with its notification
                // removed, and below that it stops itself.
                boolean enabled = prefs.getBoolean("pref_enable_control_center", false);
                if (!enabled) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        service.stopForeground(true);
                        break;
                    } else {
                        service.stopSelf();
                        break;
                    }
                }
                // This manager is fetched before the action is checked, because the open branch
                // and both button branches use it to remove the floating button panel.
                WindowManager windowManager = (WindowManager) service.getApplicationContext().getSystemService("window");
                if (TextUtils.equals(action, service.getPackageName() + ".service_open_control_center")) {
                    intent.getBooleanExtra("isBottom", false);
                    WindowManager wm = (WindowManager) service.getApplicationContext().getSystemService("window");
                    try {
                        // Removing the panel first keeps addView below from failing on a view that
                        // is already attached; a null or detached panel only prints a stack trace.
                        wm.removeView(service.controlCenterPanel);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    // From API 26 onward overlay windows must use TYPE_APPLICATION_OVERLAY;
                    // earlier versions use TYPE_PHONE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        params.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                    params.format = PixelFormat.TRANSPARENT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    params.x = 0;
                    params.y = 0;
                    // The MATCH_PARENT values set above are replaced by the display's real size,
                    // which includes the system bar areas, so the panel covers the whole screen.
                    Display defaultDisplay = wm.getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    params.width = point.x;
                    params.height = point.y;
                    params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
                    params.gravity = Gravity.TOP | Gravity.LEFT;
                    // The panel is rebuilt when none exists or when controlsChanged is set, and
                    // the flag is cleared so later opens reuse the same panel.
                    if (service.controlCenterPanel == null || service.controlsChanged) {
                        service.controlCenterPanel = new ControlCenterPanel(service, true);
                        service.controlsChanged = false;
                    }
                    try {
                        // The panel is attached at alpha 0, and animateOpen runs only after
                        // addView succeeds.
                        service.controlCenterPanel.setAlpha(0f);
                        wm.addView(service.controlCenterPanel, params);
                        service.controlCenterPanel.animateOpen();
                        ActivityStateChecker.logEvent(service.getApplicationContext(), "202006_enter_control_panel");
                    } catch (SecurityException ex) {
                        ex.printStackTrace();
                        Toast.makeText(service, "Permission denied! Permission needed: Draw over other apps", Toast.LENGTH_LONG).show();
                    } catch (WindowManager.BadTokenException ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // The floating button panel is removed after the open attempt, whether or
                        // not it succeeded.
                        windowManager.removeView(service.panel);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (TextUtils.equals(action, service.getPackageName() + ".service_close_control_center")) {
                    // The button returns at once; the close animation starts only when the panel
                    // reports it is open, and the listener is given this receiver and the window
                    // manager. A null panel is caught by the surrounding try.
                    service.showButton();
                    try {
                        if (service.controlCenterPanel.opened) {
                            Animator closeAnim = service.controlCenterPanel.getCloseAnimator();
                            closeAnim.addListener(new ModeAnimatorListener(2, this, windowManager));
                            service.controlCenterPanel.startAnimator(closeAnim);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (TextUtils.equals(action, service.getPackageName() + ".hide_control_center_button")) {
                    try {
                        // A button that is not attached makes removeView throw, and that error is
                        // ignored.
                        windowManager.removeView(service.panel);
                    } catch (Exception ex) {
                    }
                } else if (TextUtils.equals(action, service.getPackageName() + ".show_control_center_button")) {
                    service.showButton();
                }
                break;
            }
            // Every kind without its own case, including negative values, is treated as a search
            // widget and posts its refresh runnable on the widget's handler.
            default: {
                SearchWidgetView widget = (SearchWidgetView) target;
                widget.handler.post(widget.refreshRunnable);
                break;
            }
        }
    }
}
