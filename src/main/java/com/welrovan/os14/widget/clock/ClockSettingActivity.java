/*
 * Shows a two-column grid of clock styles, lets the user pick one, and reports back to the
 * launcher that opened it. startFromLauncher passes the start type and drop flag as extras. It
 * also stores the launcher in a static weak reference and a static flag, which onDestroy reads
 * later. onCreate picks the initially selected key and wires the wallpaper-colour switch and
 * buttons; the style list and its adapter are built on the first window focus change. onItemClick
 * then moves the selected flag between items, keeping selectedPosition and selectedThemeKey in
 * step.
 */
package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.clockwidget.ClockStyleAdapter;
import clockwidget.ThemeItem;
import app.dialog.ActionClickListener;
import app.listener.ClickRouter;
import app.panel.listeners.SwitchCheckedListener;
import app.ui2.UiUtils;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.databinding.ClockThemeListViewBinding;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.umeng.analytics.MobclickAgent;

import theme.ThemePaths;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;

public class ClockSettingActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Static so this activity's onDestroy can reach the launcher that started it; weak so the
     * activity does not keep the launcher alive.
     */
    public static WeakReference launcherRef;
    public static boolean showWidgetsOnDestroy;
    public ClockThemeListViewBinding binding;
    public LayoutInflater inflater;
    public int startType;
    public boolean isDropWidget;
    /**
     * Handed to the adapter by reference once built, so the flag changes made in onItemClick are
     * what the adapter reads after a notify.
     */
    public ArrayList themeItems = new ArrayList();
    public ClockStyleAdapter themeAdapter;
    /**
     * Index of the item whose selected flag is set, or -1 when no listed key matches the current
     * one.
     */
    public int selectedPosition = -1;
    /**
     * True until the style list has been built; set to true again in onCreate.
     */
    public boolean pendingThemeLoad = true;
    public boolean themeApplied = false;
    public String selectedThemeKey;
    public boolean adaptWallpaper = false;

    public static void startFromLauncher(Launcher launcher, int startType, boolean isDropWidget, boolean showWidgetsOnDestroy) {
        Intent intent = new Intent(launcher, ClockSettingActivity.class);
        intent.putExtra("extra_start_type", startType);
        intent.putExtra("extra_is_drop_widget", isDropWidget);
        launcher.startActivity(intent);
        // Replaces any reference left by an earlier launch; onDestroy clears it after use.
        launcherRef = new WeakReference(launcher);
        ClockSettingActivity.showWidgetsOnDestroy = showWidgetsOnDestroy;
    }

    public final void addThemeItem(int resId, String themeKey, boolean selected) {
        if (selected) {
            // Read before the add, so it is the index this item will get. The sixteen keys added
            // in onWindowFocusChanged are distinct, so at most one call passes true.
            selectedPosition = themeItems.size();
        }

        ThemeItem item = new ThemeItem();
        item.layoutRes = resId;
        item.themeKey = themeKey;
        item.selected = selected;
        themeItems.add(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        UiUtils.enableImmersive(this.getWindow());
        UiUtils.setShortEdgesMode(this.getWindow());
        super.onCreate(savedInstanceState);
        binding = (ClockThemeListViewBinding) DataBindingUtil.setContentView(this, R.layout.clock_theme_list_view);
        // A missing extra falls back to 102, the branch that reads the stored widget clock key.
        startType = getIntent().getIntExtra("extra_start_type", 102);
        isDropWidget = getIntent().getBooleanExtra("extra_is_drop_widget", false);
        themeItems = new ArrayList();


        // 101 starts with an empty key, which matches none of the listed keys, so nothing is
        // preselected. Any other value leaves the key null, with the same result.
        switch (startType) {
            case 101:
                selectedThemeKey = "";
                break;
            case 102:
                selectedThemeKey = SettingData.getWidgetClockThemeKey(this);
                break;
            default:
                break;
        }

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pendingThemeLoad = true;

        if(Utilities.IS_XDROID_LAUNCHER){
            binding.adaptWallpaperColor.setVisibility(View.VISIBLE);
            binding.dividerLine.setVisibility(View.VISIBLE);
            binding.clockColorTitle.setVisibility(View.VISIBLE);
        }
        // The switch neither focuses nor takes clicks itself, so toggling is left to the
        // adaptWallpaperColor click listener.
        binding.wallpaperColorSwitch.setFocusable(false);
        binding.wallpaperColorSwitch.setClickable(false);
        // The saved preference sets the initial switch state and the flag later handed to the
        // adapter.
        adaptWallpaper = ThemePaths.getPrefs(this).getBoolean("clock_color_adapter_wallpaper", false);
        binding.wallpaperColorSwitch.setChecked(adaptWallpaper);
        binding.adaptWallpaperColor.setOnClickListener(new app.theme.util.ActionClickListener(this,4));
        binding.wallpaperColorSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this,3));
        binding.cancel.setOnClickListener(new ActionClickListener(this, 23));
        binding.ok.setOnClickListener(new ClickRouter(this, 19));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Reference launcherRef = ClockSettingActivity.launcherRef;
        // Nothing is done if the launcher has already been collected.
        if(launcherRef != null && launcherRef.get() != null){
            // The widgets view is shown again only when showWidgetsOnDestroy was requested and
            // themeApplied is still false.
            if (!themeApplied && showWidgetsOnDestroy) {
                ((Launcher) ClockSettingActivity.launcherRef.get()).showWidgetsView(true);
            }

            // After clearing, get returns null, so a later destroy skips this block for the same
            // launcher.
            ClockSettingActivity.launcherRef.clear();
        }
    }


    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ThemeItem item = (ThemeItem) themeItems.get(position);
        // Tapping the item that is already selected changes nothing.
        if (position == this.selectedPosition) {
            return;
        }

        selectedThemeKey = item.themeKey;
        item.selected = true;
        if (selectedPosition != -1) {
            ((ThemeItem) themeItems.get(selectedPosition)).selected = false;
        }

        // Both rows are refreshed before selectedPosition is updated, so the second call still
        // names the old index. With item 2 selected, tapping item 5 sets 5, clears 2, refreshes 5
        // and 2, then stores 5.
        if (themeAdapter != null) {
            themeAdapter.notifyItemChanged(position);
            themeAdapter.notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The analytics agent is paused and resumed in step with this activity's lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // The theme list is built once, on the first focus change.
        if (pendingThemeLoad) {
            // Each item's selected flag comes from comparing its key with selectedThemeKey, so the
            // key chosen in onCreate decides the preselected cell and selectedPosition.
            themeItems.clear();
            addThemeItem(R.layout.small_clock_widget_13, "kk_clock_theme_key_default_13", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_13"));
            addThemeItem(R.layout.small_clock_widget_14, "kk_clock_theme_key_default_14", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_14"));
            addThemeItem(R.layout.small_clock_widget_15, "kk_clock_theme_key_default_15", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_15"));
            addThemeItem(R.layout.small_clock_widget_16, "kk_clock_theme_key_default_16", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_16"));
            addThemeItem(R.layout.small_clock_widget_first, "kk_clock_theme_key_default_first", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_first"));
            addThemeItem(R.layout.small_clock_widget_second, "kk_clock_theme_key_default_second", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_second"));
            addThemeItem(R.layout.small_clock_widget_third, "kk_clock_theme_key_default_third", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_third"));
            addThemeItem(R.layout.small_clock_widget_fourth, "kk_clock_theme_key_default_fourth", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_fourth"));
            addThemeItem(R.layout.small_clock_widget_fifth, "kk_clock_theme_key_default_fifth", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_fifth"));
            addThemeItem(R.layout.small_clock_widget_sixth, "kk_clock_theme_key_default_6", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_6"));
            addThemeItem(R.layout.small_clock_widget_seventh, "kk_clock_theme_key_default_7", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_7"));
            addThemeItem(R.layout.small_clock_widget_eighth, "kk_clock_theme_key_default_8", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_8"));
            addThemeItem(R.layout.small_clock_widget_ninth, "kk_clock_theme_key_default_9", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_9"));
            addThemeItem(R.layout.small_clock_widget_10, "kk_clock_theme_key_default_10", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_10"));
            addThemeItem(R.layout.small_clock_widget_11, "kk_clock_theme_key_default_11", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_11"));
            addThemeItem(R.layout.small_clock_widget_12, "kk_clock_theme_key_default_12", TextUtils.equals(selectedThemeKey, "kk_clock_theme_key_default_12"));

            themeAdapter = new ClockStyleAdapter();
            // The adapter gets this activity's list object itself, along with the inflater, the
            // wallpaper flag and the activity.
            themeAdapter.items = this.themeItems;
            themeAdapter.inflater = inflater;
            themeAdapter.adaptWallpaper = adaptWallpaper;
            themeAdapter.activity = this;
            // Two columns, vertical orientation, not reversed.
            binding.clockRvView.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
            binding.clockRvView.setAdapter(themeAdapter);
            // Cleared here so later focus changes skip the rebuild and keep the user's selection.
            pendingThemeLoad = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
