/*
 * Reads the saved choice string, splits it into one slot per tab and keeps each slot in tabStates
 * under its tab name. It then wires the back, done and enable controls. All five page lists share
 * one adapter over a copy of the launcher's app list; the pager controller and the indicator
 * buttons switch between the pages. Tapping an app stores it for the tapped list's tag.
 */
package com.welrovan.os14.notificationtoolbar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks2.CheckedChangeListener;
import app.callbacks2.MorePagerController;
import app.callbacks2.PageSelectedListener;
import app.callbacks2.ToolbarAppAdapter;
import app.dialog.ActionClickListener;
import app.listener.ClickRouter;

/**
 * The "more" screen of the notification toolbar: the app chosen for each of its five tabs, saved as
 * "allApps;wifi;data;battery;boost;" (see ClickRouter 2), and the switch that turns the toolbar on.
 */
public class NotificationToolbarMoreActivity extends Activity {
    /**
     * Index i of TABS, of PAGES and of the indicator's children all mean the same tab, and the
     * saved slots follow the same order.
     */
    static final String[] TABS = {"TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST"};
    static final int[] PAGES = {R.id.noti_toolbar_page_all_apps, R.id.noti_toolbar_page_wifi, R.id.noti_toolbar_page_data,
            R.id.noti_toolbar_page_battery, R.id.noti_toolbar_page_boost};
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
        // The limit -1 keeps trailing empty strings, for example "x;;y;;;" becomes six entries: x,
        // "", y, "", "", "".
        String[] saved = SettingData.getNotificationToolbarMore(this).split(";", -1);
        // Empty slots, and tabs beyond a short saved string, become null; for example, "x" leaves
        // the last four tabs null.
        for (int i = 0; i < TABS.length; i++) tabStates.put(TABS[i], i < saved.length && !saved[i].isEmpty() ? saved[i] : null);
        setContentView(R.layout.noti_toolbar_more);
        findViewById(R.id.noti_toolbar_back).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.noti_toolbar_done).setOnClickListener(new ClickRouter(this, 2));
        CompoundButton enable = findViewById(R.id.noti_toolbar_switch);
        enable.setChecked(SettingData.getCommonEnableNotificationToolbar(this));
        enable.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        // one list of the launcher's apps on every page; a tapped app becomes the page's tab choice
        adapter = new ToolbarAppAdapter(this, new ArrayList<AppInfo>(LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data));
        ViewGroup indicator = findViewById(R.id.noti_toolbar_indicator);
        ViewPager pager = findViewById(R.id.noti_toolbar_pager);
        MorePagerController pages = new MorePagerController(this, indicator, pager);
        // The indicator needs at least five children, since child i gets the click callback for
        // page i.
        for (int i = 0; i < PAGES.length; i++) {
            ListView list = findViewById(PAGES[i]);
            list.setAdapter(adapter);
            list.setOnItemClickListener(this::choose);
            pages.pageIds.add(PAGES[i]);
            indicator.getChildAt(i).setOnClickListener(pages.callback);
        }
        pages.adapter.notifyDataSetChanged();
        pager.addOnPageChangeListener(new PageSelectedListener(this, 1));
        // Page 0 is the pager's starting page, so its indicator is marked selected at the start.
        indicator.getChildAt(0).setSelected(true);
    }

    private void choose(AdapterView<?> list, android.view.View row, int position, long id) {
        AppInfo app = (AppInfo) adapter.getItem(position);
        // The key is the ListView's tag, so the choice lands under a tab name only if the tag
        // holds one. An app's toolbarTag wins; otherwise the short component name is stored, for
        // example "com.example/.Main".
        tabStates.put((String) list.getTag(), app.toolbarTag != null ? app.toolbarTag : app.componentName.flattenToShortString());
        // The adapter is shared, so one refresh redraws all five lists.
        adapter.notifyDataSetChanged();
    }
}
