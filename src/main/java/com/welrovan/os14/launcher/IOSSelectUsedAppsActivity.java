package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Picks the most-used apps: select holds the chosen components, selectedInfos/unselectedInfos the
 * two lists, each shown by its adapter, and selectAppsNumber the count label. At least mMinSelected
 * apps must be chosen; in remove mode (OS14) the unselected apps are not stored.
 */
public class IOSSelectUsedAppsActivity extends Activity {
    public static int mMinSelected = 4;
    public final ArrayList<ComponentName> select = new ArrayList<>();
    public final ArrayList<AppInfo> selectedInfos = new ArrayList<>();
    public final ArrayList<AppInfo> unselectedInfos = new ArrayList<>();
    public final MostUsedListAdapter selectedAdapter = new MostUsedListAdapter(this, selectedInfos);
    public final MostUsedListAdapter unselectedAdapter = new MostUsedListAdapter(this, unselectedInfos);
    public TextView selectAppsNumber;
    private boolean removeMode;

    public static ArrayList<ComponentName> getSelectList(IOSSelectUsedAppsActivity activity) {
        return activity.select;
    }

    public static boolean isOS14RemoveMode(IOSSelectUsedAppsActivity activity) {
        return activity.removeMode;
    }
}
