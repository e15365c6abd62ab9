package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.os14.launcher.allapps.AppListContainerView;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.util.WallpaperUtils;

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
        applyBackgroundStyle();
    }

    /**
     * The background of the drawer settings' style: Light, Transparent, the Custom colour or the blurred wallpaper;
     * Default and Dark (and Blur without a wallpaper picture) keep the dark one.
     */
    void applyBackgroundStyle() {
        String style = SettingData.getDrawerBgColorStyle(getContext());
        Bitmap blur = "Blur wallpaper".equals(style) ? WallpaperUtils.getScreenBitmapBlur(getContext(), 0, 0) : null;
        if (blur != null) setBackground(new BitmapDrawable(getResources(), blur));
        else setBackgroundColor("Light".equals(style) ? 0xFFF2F2F2 : "Transparent".equals(style) ? 0x00FFFFFF
                : "Custom".equals(style) ? SettingData.getDrawerBgColor(getContext()) : 0xE6202020);
    }

    /** Shows the drawer at once, or with the settings' open animation: slides up (Standard), fades in (Fade) or grows in (Zoom). */
    void animateOpen(boolean animated) {
        String style = SettingData.getDrawerTransitionAnimation(getContext());
        float scale = animated && "Zoom".equals(style) ? 0.8f : 1f;
        animate().cancel();
        setAlpha(animated && !"Standard".equals(style) ? 0f : 1f);
        setScaleX(scale);
        setScaleY(scale);
        setTranslationY(animated && "Standard".equals(style) ? getResources().getDisplayMetrics().heightPixels : 0f);
        if (animated) animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f).setDuration(300).start();
    }

    /** Shows the A–Z list (true) or the pages (false). */
    public void showAppList(boolean list) {
        mAppListView.setVisibility(list ? VISIBLE : GONE);
        mAppsCustomizePane.setVisibility(list ? GONE : VISIBLE);
    }
}
