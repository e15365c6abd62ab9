package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.os14.launcher.allapps.AppListContainerView;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;

/** The app drawer over the desktop: the pages of apps, or the A–Z list of them. */
public class AppsCustomizeTabHost extends FrameLayout {
    public AppsCustomizePagedView mAppsCustomizePane;
    public AppListContainerView mAppListView;
    /** The colour-sort button; the drawer layout has none yet. */
    public ImageView mColorSortView;
    public View mNavBar;
    public int mSortStyle;

    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAppsCustomizePane = findViewById(R.id.apps_customize_pane_content);
        mAppListView = findViewById(R.id.apps_list_view);
        mSortStyle = SettingData.getAppsSort(getContext());
    }

    public static Launcher getLauncherContext(AppsCustomizeTabHost host) {
        return (Launcher) host.getContext();
    }

    /** The view that keeps the bottom inset (nav bar height) free: the A–Z list. */
    public static AppListContainerView getInsertView(AppsCustomizeTabHost host) {
        return host.mAppListView;
    }

    public static void setColorSortEnabled(AppsCustomizeTabHost host, boolean enabled) {
        if (host.mColorSortView != null) host.mColorSortView.setVisibility(enabled ? VISIBLE : GONE);
    }

    void setApps(ArrayList<AppInfo> apps) {
        mSortStyle = SettingData.getAppsSort(getContext());
        mAppsCustomizePane.setApps(apps);
        mAppListView.setApps(mAppsCustomizePane.getShownApps());
        showAppList(SettingData.getIsVerticalOrientation(getContext())); // the drawer style: "Vertical" is the A–Z list
    }

    /** Shows the A–Z list (true) or the pages (false). */
    public void showAppList(boolean list) {
        mAppListView.setVisibility(list ? VISIBLE : GONE);
        mAppsCustomizePane.setVisibility(list ? GONE : VISIBLE);
    }
}
