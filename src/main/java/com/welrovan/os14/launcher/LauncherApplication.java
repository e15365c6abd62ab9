/*
 * Keeps the application context in a static field so code without a context of its own, such as
 * LauncherAppState's provider lookup, can reach it. It also lists launchable activities as control
 * center shortcuts and offers a one-time rate prompt to users who are not prime.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.os14.launcher.util.UIUtil;

import java.util.ArrayList;

/** The launcher's Application: created first, it hands out the application context. */
public class LauncherApplication extends Application implements applist.AppListProvider {
    /**
     * A true value under this key marks that the rate dialog was already offered.
     */
    private static final String PREF_PRIME_RATE_ASKED = "pref_prime_rate_dialog_shown";
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run.
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /** The launchable apps, as the control center's shortcuts (its panel and its settings) pick them. */
    @Override
    public ArrayList<app.shortcut.AppShortcut> getAllApps() {
        android.content.pm.PackageManager pm = getPackageManager();
        ArrayList<app.shortcut.AppShortcut> all = new ArrayList<>();
        // Each activity that answers MAIN with the LAUNCHER category becomes one shortcut.
        android.content.Intent main = new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            app.shortcut.AppShortcut app = new app.shortcut.AppShortcut();
            app.label = String.valueOf(info.loadLabel(pm));
            app.icon = info.loadIcon(pm);
            // NEW_TASK lets the shortcut start from a context that is not an activity.
            app.intent = new android.content.Intent(main).setComponent(new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            all.add(app);
        }
        return all;
    }

    /** Asks a user who is not prime, once, to rate the app. True when the dialog was shown. */
    public boolean showPrimeRateDialog(Activity activity) {
        SharedPreferences prefs = Utilities.getPrefs(this);
        if (UIUtil.isPrimeUser(this) || prefs.getBoolean(PREF_PRIME_RATE_ASKED, false)) return false;
        // The flag is saved before the dialog shows, so cancelling still counts as the one ask.
        prefs.edit().putBoolean(PREF_PRIME_RATE_ASKED, true).apply();
        Utilities.generateMDBuilder(activity).setTitle(R.string.prime_rate_title)
                .setMessage(R.string.prime_rate_message)
                .setPositiveButton(R.string.prime_rate_now, (d, w) -> UIUtil.gotoGooglePlay(activity, getPackageName()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
