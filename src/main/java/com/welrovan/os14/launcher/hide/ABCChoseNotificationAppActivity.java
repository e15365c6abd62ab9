package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.notificationbadge.UnreadCountBadges;

import app.colorpicker.PermissionHelper;

import java.util.ArrayList;

/**
 * Picks the apps whose unread counts a notification setting shows: the apps of the saved packages ("pkg;" each)
 * start ticked; done saves the ticked apps' packages under the key and turns the setting (the key without
 * "_string") on when there are any.
 */
public class ABCChoseNotificationAppActivity extends ABCChoseAppsActivity {

    public static void startActivity(Activity activity, String savedPkgs, String key) {
        activity.startActivity(new Intent(activity, ABCChoseNotificationAppActivity.class)
                .putExtra("extra_saved_pkgs", savedPkgs).putExtra("extra_key", key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String saved = getIntent().getStringExtra("extra_saved_pkgs");
        for (int i = 0; i < mApps.size(); i++) {
            if (!TextUtils.isEmpty(saved) && saved.contains(mApps.get(i).componentName.getPackageName() + ";")) {
                mListView.setItemChecked(i, true);
                mSelectApps.add(mApps.get(i).componentName);
            }
        }
        mDoneButton.setOnClickListener(v -> savePackages());
    }

    void savePackages() {
        StringBuilder pkgs = new StringBuilder();
        for (android.content.ComponentName cn : mSelectApps) pkgs.append(cn.getPackageName()).append(';');
        String key = getIntent().getStringExtra("extra_key");
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(key, pkgs.toString())
                .putBoolean(key.replace("_string", ""), pkgs.length() > 0).apply();
        // the count is read only with the row's permissions: asked first, the screen closes on the answer
        String[] needed = UnreadCountBadges.permissions(key.replace("_string", ""));
        if (pkgs.length() > 0 && needed.length > 0 && checkSelfPermission(needed[0]) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestContentPermissions(this, needed);
            return;
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
    }
}
