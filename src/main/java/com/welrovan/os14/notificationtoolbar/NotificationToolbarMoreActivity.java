package com.welrovan.os14.notificationtoolbar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.HashMap;

/**
 * The "more" screen of the notification toolbar: the app chosen for each of its five tabs, saved as
 * "allApps;wifi;data;battery;boost;" (see ClickRouter 2), and the switch that turns the toolbar on.
 */
public class NotificationToolbarMoreActivity extends Activity {
    static final String[] TABS = {"TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST"};
    /** The tab whose app is being chosen (the shown page). */
    public static int mode;
    public Context context;
    public Activity hostActivity;
    public BaseAdapter adapter;
    /** Tab name to the chosen app's toolbar tag or short component name. */
    public final HashMap<String, String> tabStates = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = hostActivity = this;
        String[] saved = SettingData.getNotificationToolbarMore(this).split(";", -1);
        for (int i = 0; i < TABS.length; i++) tabStates.put(TABS[i], i < saved.length && !saved[i].isEmpty() ? saved[i] : null);
    }
}
