package com.liveeffectlib;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.launcher.task.ConfigInit;
import app.theme.util.LiveEffectHelper;
import parallax.ParallaxEffect;

/**
 * Settings of one live effect: a preview of the chosen effect and, for a breath light, one swatch
 * per colour. The effect list's click listener sets the chosen item and refreshes the preview.
 * The live wallpaper preview opens it on a wallpaper ("extra_wallpaper_item"): a layered one gets
 * its horizontal and vertical tilt sensitivity, which the running wallpaper takes at once.
 */
public class LiveEffectSettingActivity extends AppCompatActivity {
    public LiveEffectItem currentItem;
    public String itemKey;
    public LiveEffectView effectPreview;
    public int[] breathColors;
    public LinearLayout colorViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        effectPreview = new LiveEffectView(this, null);
        root.addView(effectPreview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        colorViews = new LinearLayout(this);
        root.addView(colorViews);
        setContentView(root);
        WallpaperItem wallpaper = getIntent().getParcelableExtra("extra_wallpaper_item");
        ArrayList<LiveEffectItem> effects = wallpaper == null ? new ArrayList<>() : LiveEffectHelper.loadCombinedEffects(this, wallpaper.type, wallpaper.name);
        if (effects.isEmpty()) return;
        currentItem = effects.get(0);
        itemKey = currentItem.getKey();
        refreshPreview();
        if (currentItem instanceof ParallaxItem) {
            addSensitivityBar(root, R.string.livefx_tilt_horizontal, "parallax_wallpaper_sensitivity_x");
            addSensitivityBar(root, R.string.livefx_tilt_vertical, "parallax_wallpaper_sensitivity_y");
        }
    }

    /** A titled bar (0-100) for the sensitivity saved under key; a change is told to the wallpaper. */
    void addSensitivityBar(LinearLayout root, int title, String key) {
        TextView label = new TextView(this);
        label.setText(title);
        root.addView(label);
        SeekBar bar = new SeekBar(this);
        bar.setMax(100);
        bar.setProgress(Math.round(ConfigInit.getPrefs(this).getFloat(key, 0.5f) * 100));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ConfigInit.getPrefs(LiveEffectSettingActivity.this).edit().putFloat(key, progress / 100f).commit();
                if (effectPreview.effect instanceof ParallaxEffect) {
                    ParallaxEffect preview = (ParallaxEffect) effectPreview.effect;
                    if (key.endsWith("x")) preview.sensitivityX = progress / 100f;
                    else preview.sensitivityY = progress / 100f;
                }
                sendBroadcast(new Intent("action_parallax_sensitivity_change").setPackage(getPackageName()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(bar);
    }

    /** Shows the current item in the preview. */
    public void refreshPreview() {
        effectPreview.setLiveEffectItem(currentItem);
    }

    /** One swatch per colour. */
    public void updateColorViews(int[] colors) {
        colorViews.removeAllViews();
        for (int color : colors) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(color));
            colorViews.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1f));
        }
    }
}
