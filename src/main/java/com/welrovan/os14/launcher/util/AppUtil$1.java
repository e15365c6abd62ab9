/*
 * Shows an ad on behalf of an activity. With an AdBean, it attaches a close callback and shows the
 * ad through AdManager in the given parent view; without one, it shows an IronSource interstitial.
 * In both cases it then calls AdGate.checkGate with the activity.
 */
package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.view.ViewGroup;

import adconfig.AdGate;

import ads.AdBean;
import ads.AdCallback;
import ads.AdManager;

import app.ads2.IronSourceAdListener;

final class AppUtil$1 implements Runnable {
    final AdBean adBean;
    final Activity context;
    final ViewGroup parent;

    public AppUtil$1(AdBean adBean, Activity context, ViewGroup parent) {
        this.adBean = adBean;
        this.context = context;
        this.parent = parent;
    }

    @Override
    public final void run() {
        Activity activity = this.context;
        AdBean ad = this.adBean;
        if (ad != null) {
            ad.setCallback(new AdCallback() {
                @Override
                public final void onAdClosed() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                        }
                    });
                }
            });
            AdManager.getInstance(activity).showAd(ad, activity, parent);
        } else {
            IronSourceAdListener.getInstance().showInterstitial();
        }

        // Runs right after the show request returns, not when the ad closes.
        AdGate.checkGate(activity);
    }
}
