/*
 * Lists the apps that the hide-apps setting names, sorted by name in a four-column grid, and
 * launches the one tapped. onCreate keeps only those freshly loaded apps whose component is in the
 * stored set, and mApps then backs both the adapter and the tap handler by position. The static
 * isHideAppsShow is true only between onResume and onPause.
 */
package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.welrovan.os14.launcher.AllAppsList;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.hideapps.App;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/** The hidden apps (the hide-apps setting) by name in a grid; a tap opens the app (a locked one after its pattern). isHideAppsShow is true while it shows. */
public class HideAppsShowActivity extends Activity implements AdapterView.OnItemClickListener {
    public static boolean isHideAppsShow;
    /**
     * Grid positions index this list in both getView and onItemClick.
     */
    final ArrayList<AppInfo> mApps = new ArrayList<>();

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HideAppsShowActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashSet<ComponentName> hidden = new HashSet<>();
        for (App app : SettingData.getHideApps(this)) {
            // Entries without a component are skipped; matching is by component alone, so the
            // stored user hash plays no part here.
            if (app.componentName != null) hidden.add(ComponentName.unflattenFromString(app.componentName));
        }
        AllAppsList all = new AllAppsList(LauncherAppState.getInstance(this).getIconCache());
        all.load(this);
        for (AppInfo app : all.data) if (hidden.contains(app.componentName)) mApps.add(app);
        // Sorted before the adapter is made, so the positions stay fixed for the screen's life.
        Collections.sort(mApps, LauncherModel.getAppNameComparator());
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<AppInfo>(this, 0, mApps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                AppInfo app = getItem(position);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                cell.setText(app.title);
                // Set on every bind, null included, so a recycled cell never keeps another app's
                // icon.
                cell.setCompoundDrawablesWithIntrinsicBounds(null,
                        app.iconBitmap == null ? null : new BitmapDrawable(getResources(), app.iconBitmap), null, null);
                return cell;
            }
        });
        grid.setOnItemClickListener(this);
        setContentView(grid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isHideAppsShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isHideAppsShow = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = AppInfo.makeLaunchIntent(mApps.get(position).componentName);
        // When the app is locked, the unlock screen gets this intent as its next and starts it
        // itself after a match, so it is not started here too.
        if (!UnlockPatternActivity.askIfAppLocked(this, intent)) startActivity(intent); // the app lock's pattern first, as on the desktop
    }
}
