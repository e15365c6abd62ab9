package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import ads.AdManager;

/** The interstitial shown where a job of the user ends (a theme applied). */
public final class AppUtil {
    private AppUtil() {
    }

    /**
     * Picks a loaded interstitial (AdManager keeps AdGate's daily limits) and shows it in parent on the main thread;
     * with none, the IronSource interstitial is asked for (AppUtil$1).
     */
    public static void showInterstitialAd(Activity activity, ViewGroup parent) {
        new Handler(Looper.getMainLooper()).post(new AppUtil$1(AdManager.getInstance(activity).pickInterstitialAd(activity), activity, parent));
    }
}
