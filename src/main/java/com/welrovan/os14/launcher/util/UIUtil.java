package com.welrovan.os14.launcher.util;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** App-wide UI helpers: market and share links, system intents, the purchase (prime) checks. */
public final class UIUtil {
    /** Purchase state, in the default preferences; written only when billing reports a purchase. */
    public static final String KEY_PRIME_ALL = "is_prime_all";
    public static final String KEY_UNLOCK_FEATURE = "is_unlock_feature";
    public static final String KEY_UNLOCK_THEME_WP = "is_unlock_theme_wallpaper";
    public static final String KEY_REMOVE_AD = "is_remove_ad";

    /** When the desktop lock was last opened with the pattern; 0 until then. */
    public static long sDesktopUnlockTime;

    private UIUtil() {
    }

    private static SharedPreferences prefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    /** Bought "prime all". */
    public static boolean isPrimeUser(Context c) {
        return prefs(c).getBoolean(KEY_PRIME_ALL, false);
    }

    /** The prime settings features are unlocked (bought on their own or with prime all). */
    public static boolean isFeatureUnlock(Context c) {
        return isPrimeUser(c) || prefs(c).getBoolean(KEY_UNLOCK_FEATURE, false);
    }

    /** Ads are removed (bought on their own or with prime all). */
    public static boolean isPrimeAdRemove(Context c) {
        return isPrimeUser(c) || prefs(c).getBoolean(KEY_REMOVE_AD, false);
    }

    /** Installed before the running version (updated since the first install). */
    public static boolean isOldUser(Context c) {
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.firstInstallTime < info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isUnlockOver5Minute() {
        return System.currentTimeMillis() - sDesktopUnlockTime > 5 * 60 * 1000L;
    }

    public static void gotoGooglePlay(Context c, String pkg) {
        gotoGooglePlayByUrl(c, "market://details?id=" + pkg);
    }

    /** Opens the url in the Play store, else in any app that takes it. */
    public static void gotoGooglePlayByUrl(Context c, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(new Intent(intent).setPackage("com.android.vending"));
        } catch (Exception e) {
            try {
                c.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public static Intent getGPIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending");
    }

    public static void shareApp(Context c) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + c.getPackageName());
        c.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void killSelf(Context c) {
        Process.killProcess(Process.myPid());
    }

    /** An intent naming one of the launcher's own entries, as the uri "pkg://name". */
    public static Intent getIntent(String pkg, String name) {
        return new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme(pkg).authority(name).build()).setPackage(pkg);
    }

    public static Intent getIntentURI(String pkg, String name) {
        return getIntent(pkg, name);
    }

    private static Intent resolved(PackageManager pm, Intent intent) {
        return intent.resolveActivity(pm) != null ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : null;
    }

    public static Intent getCalenderIntent(PackageManager pm) {
        return resolved(pm, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR));
    }

    public static Intent getGalleryIntent(PackageManager pm) {
        return resolved(pm, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_GALLERY));
    }

    public static Intent getEmailIntent(PackageManager pm) {
        return resolved(pm, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL));
    }

    public static Intent getCameraIntent(PackageManager pm) {
        return resolved(pm, new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }

    /** "pkg/cls;pkg/cls;..." as component names; malformed entries are skipped. */
    public static ArrayList<ComponentName> getComponentNameList(String s) {
        ArrayList<ComponentName> list = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            for (String part : s.split(";")) {
                ComponentName cn = ComponentName.unflattenFromString(part.trim());
                if (cn != null) list.add(cn);
            }
        }
        return list;
    }

    /**
     * Runs the action chosen for a swipe gesture (from: where it was made, 9 the dock), numbered as
     * dock_swipe_item_list: 1 pulls down the notifications, 2 opens the search, 3 the control center, 4 the
     * app drawer, 5 the edit mode; 6 starts the app in app ("package;class;label"), 7 the intent of the
     * shortcut uri.
     */
    public static void startGestureAction(int from, android.app.Activity launcher, int action, String app, String uri) {
        try {
            Intent intent = null;
            if (action == 6 && app != null && app.split(";").length > 1) {
                String[] parts = app.split(";");
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(parts[0], parts[1]);
            } else if (action == 7 && uri != null) {
                intent = Intent.parseUri(uri, 0);
            }
            if (intent != null) ((com.welrovan.os14.launcher.Launcher) launcher).startActivitySafely(null, intent, null); // a locked app asks for its pattern
            else if (action == 1) {
                Object statusBar = launcher.getSystemService("statusbar");
                statusBar.getClass().getMethod("expandNotificationsPanel").invoke(statusBar);
            } else if (action == 2) launcher.onSearchRequested();
            else if (action == 3) launcher.sendBroadcast(new Intent(launcher.getPackageName() + ".service_open_control_center").setPackage(launcher.getPackageName()));
            else if (action == 4) ((com.welrovan.os14.launcher.Launcher) launcher).showAllApps(true, true);
            else if (action == 5) ((com.welrovan.os14.launcher.Launcher) launcher).getWorkspace().enterOverviewMode(true);
        } catch (Exception e) {
            // a stale app or a broken uri starts nothing
        }
    }

    public static int switchGuestureStringToInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getStatusBarHeight(Context c) {
        Resources res = c.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isNotificationListenerServiceEnabled(Context c) {
        return NotificationManagerCompat.getEnabledListenerPackages(c).contains(c.getPackageName());
    }

    /** This app's process is the one in the foreground. */
    public static boolean isSelfFrontProcess(Context c) {
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == Process.myPid()) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** The MIUI version code from the system properties, or -1 off MIUI. */
    public static int getMiuiVersion() {
        try {
            String v = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.code");
            return TextUtils.isEmpty(v) ? -1 : Integer.parseInt(v);
        } catch (Exception e) {
            return -1;
        }
    }

    public static void setWallpaperByResId(Context c, Resources res, int resId) {
        try (InputStream in = res.openRawResource(resId)) {
            WallpaperManager.getInstance(c).setStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Tells that the desktop is locked, unless such a dialog is open already. */
    public static void showDesktopLockDialog(Context context, boolean alreadyOpen) {
        if (alreadyOpen) return;
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setMessage(com.welrovan.os14.launcher.R.string.desktop_lock_message);
        if (!(context instanceof com.welrovan.os14.launcher.Launcher)) {
            builder.setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        // the unlock pattern opens the desktop for five minutes (the launcher's result of REQUEST_UNLOCK_DESKTOP)
        com.welrovan.os14.launcher.Launcher launcher = (com.welrovan.os14.launcher.Launcher) context;
        launcher.isAlreadyOpenLockDialog = true;
        builder.setPositiveButton(com.welrovan.os14.launcher.R.string.desktop_unlock, (d, w) -> com.welrovan.os14.launcher.locker.UnlockPatternActivity
                        .startUnlockActivity(launcher, com.welrovan.os14.launcher.Launcher.REQUEST_UNLOCK_DESKTOP, null, null))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(d -> launcher.isAlreadyOpenLockDialog = false).show();
    }

    /** Tints view's image with the theme's accent colour. */
    public static void updateViewThemeColor(Context context, android.widget.ImageView view) {
        view.setColorFilter(com.welrovan.os14.launcher.theme.ThemeUtil.getColorAttr(context));
    }

    /** The desktop lock was switched: the 5-minute unlock window ends, so a lock turned on holds at once. */
    public static void setLockDesktop(Context context) {
        sDesktopUnlockTime = 0;
    }

    /** Offers prime (its screen) to a user who has none, over activity's window root; true when the offer shows. */
    public static boolean showPremiumDialog(android.app.Activity activity, android.view.ViewGroup root) {
        if (isPrimeUser(activity) || activity.isFinishing()) return false;
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                .setMessage(com.welrovan.os14.launcher.R.string.goto_prime)
                .setPositiveButton(com.welrovan.os14.launcher.R.string.prime_features_button, (d, w) -> activity.startActivity(
                        new Intent().setClassName(activity, "com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity")))
                .setNegativeButton(android.R.string.cancel, null).show();
        return true;
    }
}
