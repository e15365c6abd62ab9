package com.welrovan.os14.launcher.gesture;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the gesture actions (dock_swipe_item_list before its app and shortcut entries) and then the
 * launchable apps, for a gesture preference or a dock item's swipe up/down. A chosen action is stored as
 * its number under the preference key and handed back as EXTRA_ACTION; a chosen app's launch intent is
 * stored as a URI under the preference key + "_string" (the key that LauncherSetting.setGuestureSummary
 * reads) and handed back to the caller as the result.
 */
public class AppChooserActivity extends ListActivity {
    public static final String EXTRA_PREF_KEY = "extra_pref_key";
    /** Dock swipe direction: 3 up, 4 down (the codes DockGesturesInfo stores). */
    public static final String EXTRA_DIRECTION = "extra_direction";
    public static final String EXTRA_APP_URI = "extra_app_uri";
    public static final String EXTRA_APP_LABEL = "extra_app_label";
    public static final String EXTRA_ACTION = "extra_action";
    /** The actions that the gesture runs itself (UIUtil.startGestureAction 0-5); 6 and 7 are the app and shortcut. */
    private static final int ACTION_COUNT = 6;
    public static final int REQUEST_CODE = 1201;

    private final List<ResolveInfo> apps = new ArrayList<>();

    public static void showAppChooserAcivity(Activity activity, Preference preference, int direction) {
        Intent intent = new Intent(activity, AppChooserActivity.class);
        if (preference != null) intent.putExtra(EXTRA_PREF_KEY, preference.getKey());
        intent.putExtra(EXTRA_DIRECTION, direction);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        apps.addAll(pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0));
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        List<CharSequence> labels = new ArrayList<>();
        String[] actions = getResources().getStringArray(com.welrovan.os14.launcher.R.array.dock_swipe_item_list);
        for (int i = 0; i < ACTION_COUNT; i++) labels.add(actions[i]);
        for (ResolveInfo info : apps) labels.add(info.loadLabel(pm));
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        String key = getIntent().getStringExtra(EXTRA_PREF_KEY);
        if (position < ACTION_COUNT) {
            if (key != null) getSharedPreferences(getPackageName() + "_preferences", 0).edit().putString(key, String.valueOf(position)).apply();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PREF_KEY, key).putExtra(EXTRA_ACTION, position)
                    .putExtra(EXTRA_DIRECTION, getIntent().getIntExtra(EXTRA_DIRECTION, 0)));
            finish();
            return;
        }
        ResolveInfo info = apps.get(position - ACTION_COUNT);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        String uri = launch.toUri(0);
        if (key != null) {
            // the gesture's action becomes 7 (start the chosen app's intent), its uri stored beside it
            getSharedPreferences(getPackageName() + "_preferences", 0).edit().putString(key, "7").putString(key + "_string", uri).apply();
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PREF_KEY, key)
                .putExtra(EXTRA_DIRECTION, getIntent().getIntExtra(EXTRA_DIRECTION, 0))
                .putExtra(EXTRA_APP_URI, uri).putExtra(EXTRA_APP_LABEL, info.loadLabel(getPackageManager()).toString()));
        finish();
    }
}
