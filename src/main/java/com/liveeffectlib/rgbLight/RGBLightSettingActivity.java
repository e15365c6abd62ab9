/*
 * Builds the RGB edge light settings screen in code and keeps its values in fields loaded from
 * preferences in onCreate. refreshViews copies those fields onto the preview's RgbLightRing and
 * rebuilds its path. The width bar's own listener updates level and the shape directly, while the
 * speed bar, the swatches and the shape list hand control to listener classes that are given this
 * activity. onPause writes each field back under the key it was read from and broadcasts the
 * reload action.
 */
package com.liveeffectlib.rgbLight;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.LiveEffectView;

import java.util.ArrayList;

import app.callbacks.ActionClickListener;
import app.launcher.task.ConfigInit;
import app.launcher.ui.MultiCallbackHandler;
import app.rgblight.ColorListAdapter;
import app.rgblight.ColorOption2;
import app.rgblight.RgbLightRing;
import app.rgblight.RgbSeekBarListener;

/**
 * Settings of the RGB edge light: a live preview, the speed and width bars, the dash shapes
 * (colorAdapter) and the notch. Leaving the screen saves everything under the pref_marquee_* keys
 * that the wallpaper's light reads, and tells a running wallpaper to reload its effects.
 */
public class RGBLightSettingActivity extends AppCompatActivity {
    public ArrayList<RGBLightItem> items = new ArrayList<>();
    public String selectedKey;
    public int[] colors;
    public int colorIndex;
    public int level;
    public int duration;
    public int endRadius;
    public int notchDepth;
    public int notchCurve;
    public int notchSpan;
    public boolean strokeEnabled;
    public LiveEffectView rgbLightView;
    public View strokePreview;
    public SeekBar periodBar;
    public SeekBar levelBar;
    public ColorListAdapter colorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.content.SharedPreferences prefs = ConfigInit.getPrefs(this);
        // The defaults match the preference defaults below (width 10, type 0, 2500 ms); with
        // usePrefs, getColors reads pref_marquee_colors and passes this list along.
        RGBLightItem item = new RGBLightItem("rgb_light", 0, 0, new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFF0000}, 10, 0, 2500);
        item.usePrefs = true;
        colors = item.getColors(this);
        level = prefs.getInt("pref_marquee_border_width", 10);
        // colorIndex holds the border (dash) type, which is also the selected shape in the list.
        colorIndex = prefs.getInt("pref_marquee_border_type", 0);
        duration = prefs.getInt("pref_marquee_cycle_time", 2500);
        endRadius = prefs.getInt("pref_marquee_bottom_radius", 30);
        strokeEnabled = prefs.getBoolean("pref_marquee_notch_enable", false);
        // Of the notch keys, only the top width, the height and the bottom radius are loaded and
        // saved here.
        notchSpan = prefs.getInt("pref_marquee_notch_top_width", 300);
        notchDepth = prefs.getInt("pref_marquee_notch_height", 100);
        notchCurve = prefs.getInt("pref_marquee_notch_bottom_radius", 50);
        items.add(item);
        selectedKey = item.key;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        rgbLightView = new LiveEffectView(this, null);
        root.addView(rgbLightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        rgbLightView.setLiveEffectItem(item);
        // The speed bar runs 0..100 with listener mode 3; the width bar runs 0..60 with the inline
        // listener (mode -1).
        periodBar = addBar(root, 100, 3);
        levelBar = addBar(root, 60, -1);
        // the colour swatches (the last colour repeats the first, so it has none) and the dash shapes
        LinearLayout swatches = new LinearLayout(this);
        // With the four default colours this makes three swatches.
        for (int i = 0; i < colors.length - 1; i++) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(colors[i]));
            swatch.setOnClickListener(new ActionClickListener(this, i, 2, swatch));
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1f));
        }
        root.addView(swatches);
        colorAdapter = new ColorListAdapter();
        colorAdapter.items = new ArrayList<>();
        // Seven dash shapes, indexes 0 to 6; the selected one is the saved border type.
        for (int i = 0; i < 7; i++) colorAdapter.items.add(new ColorOption2(0, i));
        colorAdapter.selectedIndex = colorIndex;
        colorAdapter.host = new MultiCallbackHandler(this, 0);
        RecyclerView shapes = new RecyclerView(this);
        shapes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shapes.setAdapter(colorAdapter);
        root.addView(shapes);
        strokePreview = new LinearLayout(this);
        root.addView(strokePreview);
        // The notch section shows only while the notch is enabled.
        strokePreview.setVisibility(strokeEnabled ? View.VISIBLE : View.GONE);
        setContentView(root);
        // Pushed to the preview before the bars are set, so their change callbacks act on a light
        // that already has every value.
        refreshViews();
        // Maps duration to the speed bar, shorter being faster: 2500 ms gives 100 - 25 = 75, 9000
        // ms gives 10, anything longer gives 50, and 0 gives 0.
        periodBar.setProgress(duration != 0 ? duration <= 9000 ? 100 - duration / 100 : 50 : 0);
        levelBar.setProgress(level);
    }

    SeekBar addBar(LinearLayout root, int max, int mode) {
        SeekBar bar = new SeekBar(this);
        bar.setMax(max);
        root.addView(bar);
        // Non-negative modes are handed to RgbSeekBarListener; -1 keeps the width handling in this
        // activity.
        if (mode >= 0) {
            bar.setOnSeekBarChangeListener(new RgbSeekBarListener(this, mode));
        } else {
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    level = progress;
                    // The shape takes the width and the dash type together, so the current
                    // colorIndex is passed along.
                    rgbLightView.getRGBLight().setShape(level, colorIndex);
                }
                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override public void onStopTrackingTouch(SeekBar seekBar) {}
            });
        }
        return bar;
    }

    /** Puts the screen's values on the preview light. */
    public void refreshViews() {
        RgbLightRing light = rgbLightView.getRGBLight();
        light.setColors(colors);
        light.setShape(level, colorIndex);
        light.setDuration(duration);
        light.endRadius = endRadius;
        light.hasNotch = strokeEnabled;
        light.notchSpan = notchSpan;
        light.notchDepth = notchDepth;
        light.notchCurve = notchCurve;
        // Rebuilt last, so the path uses every value set above.
        light.rebuildPath();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConfigInit.saveColors(this, "pref_marquee_colors", colors);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the broadcast follows with the new values already readable in this process.
        ConfigInit.getPrefs(this).edit().putInt("pref_marquee_border_width", level)
                .putInt("pref_marquee_border_type", colorIndex).putInt("pref_marquee_cycle_time", duration)
                .putInt("pref_marquee_bottom_radius", endRadius).putBoolean("pref_marquee_notch_enable", strokeEnabled)
                .putInt("pref_marquee_notch_top_width", notchSpan).putInt("pref_marquee_notch_height", notchDepth)
                .putInt("pref_marquee_notch_bottom_radius", notchCurve).apply();
        sendBroadcast(new Intent("action_changed_live_wallpaper_items").setPackage(getPackageName()));
    }
}
