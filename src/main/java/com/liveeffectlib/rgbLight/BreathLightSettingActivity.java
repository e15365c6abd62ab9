/*
 * Builds the breath light settings screen in code: a LiveEffectView preview over a row of colour
 * swatches. The working colours are a copy of the stored ones, shared with each swatch's picker
 * listener. onPause stores them and broadcasts the reload action.
 */
package com.liveeffectlib.rgbLight;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectView;

import app.launcher.task.ConfigInit;
import app.rgblight.ColorPickClickListener;

/**
 * Settings of the breath light: a live preview and one swatch per colour, each opening a colour
 * picker. Leaving the screen saves the colours that the wallpaper's breath light reads.
 */
public class BreathLightSettingActivity extends AppCompatActivity {
    public LiveEffectItem selectedItem;
    public String selectedLabel;
    public LiveEffectView lightPreview;
    public int[] colors;
    public int duration;
    public int brightness;
    public LinearLayout swatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A standalone item for the preview; its icon and name resources are 0.
        BreathLightItem item = new BreathLightItem("breath_light", 0, 0, null);
        item.usePrefs = true;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        lightPreview = new LiveEffectView(this, null);
        // Height 0 with weight 1: the preview takes all the height the swatch row leaves.
        root.addView(lightPreview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        swatches = new LinearLayout(this);
        root.addView(swatches);
        setContentView(root);
        selectedItem = item;
        selectedLabel = item.getLabel();
        lightPreview.setLiveEffectItem(item);
        // clone gives the screen its own array, so picks change the stored colours only when
        // onPause saves them.
        colors = ConfigInit.getBreathLightColor(this).clone();
        // Taken from the item's defaults (10000 ms, 100), not from saved values.
        duration = item.duration;
        brightness = item.brightness;
        lightPreview.getBreathLight().setColors(colors);
        updateColors(colors);
    }

    /** One swatch per colour. */
    public void updateColors(int[] colors) {
        // Clearing first lets this run again without doubling the swatches.
        swatches.removeAllViews();
        for (int i = 0; i < colors.length; i++) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(colors[i]));
            // Each listener gets the shared colors array and its index i.
            swatch.setOnClickListener(new ColorPickClickListener(this, colors, i, swatch));
            // Equal-width swatches, 120 px tall.
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1f));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving in onPause covers every way of leaving the screen; the broadcast lets a running
        // wallpaper reload.
        ConfigInit.saveColors(this, "pref_breath_light_colors", colors);
        sendBroadcast(new Intent("action_changed_live_wallpaper_items").setPackage(getPackageName()));
    }
}
