package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import com.welrovan.os14.launcher.ABCDrawerPrefActivity;

/** Preference-click listener of the settings screens, picked by kind. 1: the drawer entry opens the drawer settings. */
final class DisplayPreActivity$5 implements Preference.OnPreferenceClickListener {
    private final Activity activity;
    private final int kind;

    DisplayPreActivity$5(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind != 1) return false;
        activity.startActivity(new Intent(activity, ABCDrawerPrefActivity.class));
        return true;
    }
}
