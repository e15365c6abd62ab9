/*
 * Hosts an app-drawer reorder screen. It takes a clone of the model's all-apps list, sorts it by
 * the saved drawer order and shows it in a DraggableGridViewPager through a mode-0 AppGridAdapter.
 * The apps list, appsByComponent, newApps and the max index and id fields are shared state that
 * AppOrderComparator, the adapter and saveNewApps read and change. onCreate must create the
 * collections and resortManager before loadSortedApps runs, and loadSortedApps finishes before the
 * adapter is built, so the first layout already shows the sorted order.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import callbacks.RearrangeCallback;
import listeners.PageChangeCallback;
import app.ui.ActionClickListener;

import com.welrovan.os14.launcher.AppInfo;
import com.midelor.ToolbarActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.data.DrawerResortManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class DraggableGridViewPagerTestActivity extends ToolbarActivity {

	public DraggableGridViewPager pager;
	public AppGridAdapter adapter;
	public Drawable defaultIcon;
	public ArrayList apps;
	public ArrayList newApps;
	public ArrayList pendingApps;
	public ArrayList hiddenApps;
	public DrawerResortManager resortManager;
	/**
	 * Maps a component-name string to its SortApps entry, filled from saved rows and from newly
	 * inserted ones.
	 */
	public HashMap appsByComponent;
	public boolean useNameOrder = false;
	public int maxSortId = 0;
	/**
	 * Largest saved sIndex and sId, so new entries are numbered after them.
	 */
	public int maxSortIndex = 0;
	public boolean nightMode = false;


	

    public void saveNewApps(ArrayList sortApps) {
        ArrayList<AppInfo> allApps = apps;
        final int N = allApps.size();
        final int count = sortApps.size();
        // In name order every app gets its list position as sIndex and is queued in newApps. This
        // branch makes no resortManager call.
        if (useNameOrder) {
            for (int i = 0; i < N; ++i) {
                final AppInfo si = allApps.get(i);
                DrawerResortManager.SortApps sort = new DrawerResortManager.SortApps();
                sort.sAppName = si.title.toString();
                sort.sComponentName = si.componentName.flattenToString();
                sort.sIndex = i;
                appsByComponent.put(sort.sComponentName, sort);
                newApps.add(sort);
            }
        } else {
            if (!newApps.isEmpty()) {
                if (resortManager == null) {
                    resortManager = DrawerResortManager.getInstance(this);
                }
                if (newApps.size() <= 0) {
                    return;
                }
                for (int id = 0; id < newApps.size(); ++id) {
                	DrawerResortManager.SortApps sortApp = (DrawerResortManager.SortApps) newApps.get(id);
                    // Ids follow the highest saved id: with maxSortId 10 and three queued apps,
                    // the values passed are 11, 12 and 13.
                    long rowId = resortManager.insert(sortApp, maxSortId + id + 1);
                    // A result of -1 is treated as failure, and that app is then left out of
                    // appsByComponent.
                    if (rowId != -1) {
                    	sortApp.sId = (int) rowId;
                        appsByComponent.put(sortApp.sComponentName, sortApp);
                    }
                }
                // The queue is emptied even when some inserts failed.
                newApps.clear();
            }
        }
    }

    @Override
    public int getToolbarBackgroundColor() {
        return 0xFF6A63FF;
    }

    public void loadSortedApps() {
        ArrayList sortApps = resortManager.getSortApps();
        final int count = sortApps.size();
        // With no saved rows the apps fall back to alphabetical order and are numbered from it.
        if (count == 0) {
            useNameOrder = true;
            Collections.sort(apps, LauncherModel.getAppNameComparator());
            saveNewApps(sortApps);
            return;
        }
        useNameOrder = false;
        // Cleared before refilling, so entries from an earlier load cannot shadow the saved ones.
        appsByComponent.clear();
        Iterator it = sortApps.iterator();
        while (it.hasNext()) {
        	DrawerResortManager.SortApps sortApp = (DrawerResortManager.SortApps) it.next();
            appsByComponent.put(sortApp.sComponentName, sortApp);
            maxSortIndex = sortApp.sIndex > maxSortIndex ? sortApp.sIndex : maxSortIndex;
            maxSortId = sortApp.sId > maxSortId ? sortApp.sId : maxSortId;
        }
        // Sorting also fills newApps through AppOrderComparator, and saveNewApps below then
        // persists that queue.
        Collections.sort(apps, new AppOrderComparator(this));
        saveNewApps(sortApps);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_draggable_grid_view_pager_test);
        LauncherAppState app = LauncherAppState.getInstance(this);
        nightMode = com.welrovan.os14.launcher.setting.data.SettingData.getNightModeEnable(getApplicationContext());
        // The adapter reads, and the sorts reorder, this clone rather than the model's own list
        // object.
        apps =(ArrayList<AppInfo>) app.getModel().mBgAllAppsList.data.clone();
        Launcher.hideAndPfolderAppIfNeeds(this,apps);
        Launcher.folderAppIfNeeds(apps);
        newApps = new ArrayList();
        hiddenApps = new ArrayList();
        pendingApps = new ArrayList();
        appsByComponent = new HashMap();
        defaultIcon = app.getIconCache().getFullResDefaultActivityIcon();
        this.resortManager = DrawerResortManager.getInstance(this);
        // Any failure while loading the order is swallowed, and apps stays in whatever order it
        // had reached.
        try {
            loadSortedApps();
        } catch (Exception e) {
        }
		pager = (DraggableGridViewPager) findViewById(R.id.pager);
		adapter = new AppGridAdapter(this, this);
		
		pager.setAdapter(adapter);
		
		pager.setOnPageChangeListener(new PageChangeCallback(13));
		
		pager.setOnItemClickListener(new NoOpItemClickListener());
		
		pager.setOnItemLongClickListener(new ItemLongClickListener());

		pager.setOnRearrangeListener(new RearrangeCallback(this, 23));
		TextView cancel = (TextView)findViewById(R.id.cancel);
		TextView apply = (TextView)findViewById(R.id.ok);
		cancel.setOnClickListener(new ActionClickListener(this, 5));
		apply.setOnClickListener(new androidx.appcompat.app.b_2(this, 7));
	}

	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}

	@Override
	public void onDestroy() {
		// The shared collections are cleared before the superclass teardown.
		appsByComponent.clear();
		newApps.clear();
		pendingApps.clear();
		hiddenApps.clear();
		super.onDestroy();
	}

	@Override
	public void setTitleIconColor(int color) {
		// The requested color is ignored, and the title icon is always tinted black.
		super.setTitleIconColor(Color.BLACK);
	}
}
