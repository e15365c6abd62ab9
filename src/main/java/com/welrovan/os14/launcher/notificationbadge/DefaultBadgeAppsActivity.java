package com.welrovan.os14.launcher.notificationbadge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;

import java.util.List;

/**
 * The default phone, message, browser and camera apps whose badges the dock shows (and that the
 * first layout puts in the dock): a role, then an app; saved as "package;activity" under the
 * role's key that SettingData reads.
 */
public class DefaultBadgeAppsActivity extends Activity {
    static final String[] KEYS = {"pref_notification_dock_default_phone_com", "pref_notification_dock_default_message_com",
            "pref_notification_dock_default_browser_com", "pref_notification_dock_default_camera_com"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.default_badge_roles)));
        list.setOnItemClickListener((parent, view, position, id) -> chooseApp(KEYS[position]));
        setContentView(list);
    }

    private void chooseApp(String key) {
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(launchable, 0);
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = apps.get(i).loadLabel(getPackageManager());
        new AlertDialog.Builder(this).setItems(labels, (dialog, which) -> {
            ResolveInfo app = apps.get(which);
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(key, app.activityInfo.packageName + ";" + app.activityInfo.name).apply();
        }).show();
    }
}
