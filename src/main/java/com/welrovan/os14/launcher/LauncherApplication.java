package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.os14.launcher.util.UIUtil;

import java.util.ArrayList;

/** The launcher's Application: created first, it hands out the application context. */
public class LauncherApplication extends Application {
    private static final String PREF_PRIME_RATE_ASKED = "pref_prime_rate_dialog_shown";
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /** The installed apps as the model loaded them. */
    public ArrayList<AppInfo> getAllApps() {
        return LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data;
    }

    /** Asks a user who is not prime, once, to rate the app. True when the dialog was shown. */
    public boolean showPrimeRateDialog(Activity activity) {
        SharedPreferences prefs = Utilities.getPrefs(this);
        if (UIUtil.isPrimeUser(this) || prefs.getBoolean(PREF_PRIME_RATE_ASKED, false)) return false;
        prefs.edit().putBoolean(PREF_PRIME_RATE_ASKED, true).apply();
        Utilities.generateMDBuilder(activity).setTitle(R.string.prime_rate_title)
                .setMessage(R.string.prime_rate_message)
                .setPositiveButton(R.string.prime_rate_now, (d, w) -> UIUtil.gotoGooglePlay(activity, getPackageName()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
