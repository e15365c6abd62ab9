package com.liveeffectlib.preview;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightItem;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;

import com.lib.request.Request;

import java.io.File;
import java.util.ArrayList;

import app.launcher.task.ConfigInit;
import app.theme.util.LiveEffectHelper;

/**
 * Shows a live wallpaper; its set button makes it the wallpaper that LiveWallpaperServices draws
 * (the engine reloads on "action_changed_live_wallpaper_items"), asking the system to pick the
 * service first when it is not running.
 */
public class PreviewActivity extends Activity implements View.OnClickListener {
    public static final int REQUEST_CODE = 1001;
    public static final String SERVICE = "com.liveeffectlib.wallpaper.LiveWallpaperServices";
    public WallpaperItem item;
    public boolean fromGrid;
    public boolean wallpaperInitialized;
    public View applyButton;
    public View settingsButton;

    public static void start(Context context, WallpaperItem item, boolean fromGrid) {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putExtra("extra_wallpaper_item", item).putExtra("extra_from_grid", fromGrid);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = getIntent().getParcelableExtra("extra_wallpaper_item");
        if (item == null) {
            finish();
            return;
        }
        fromGrid = getIntent().getBooleanExtra("extra_from_grid", false);
        setContentView(R.layout.livefx_preview);
        Glide.with(this).load(item.thumbnailUrl).into((ImageView) findViewById(R.id.livefx_preview_image));
        applyButton = findViewById(R.id.livefx_apply);
        applyButton.setOnClickListener(this);
        settingsButton = findViewById(R.id.livefx_settings);
        settingsButton.setOnClickListener(v -> startActivity(new Intent(this, settingsScreen()).putExtra("extra_wallpaper_item", item)));
        updateState(isApplied());
    }

    /** The system shows the live-effect wallpaper service now. */
    public boolean isServiceSet() {
        android.app.WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        return info != null && SERVICE.equals(info.getServiceName());
    }

    /** This item is the chosen live wallpaper and the service is the system's wallpaper. */
    public boolean isApplied() {
        return isServiceSet() && item.name.equals(ConfigInit.getLiveWallpaperName(this));
    }

    /** Where a catalogue wallpaper's files come from: its "<name>.zip" beside the catalogue. */
    public static final String FILES_URL = "https://wallpapers.example/server_resource_update/live_wallpaper/";

    /** The built-in firework wallpaper, which its own screen (com.tcg.libgdxwallpaper) sets up and applies. */
    public static final String FIREWORK = "firework";

    /**
     * The screen that sets up this wallpaper's effect, as the system's live wallpaper preview offers
     * a wallpaper's settings: the RGB or the breath light's, or the effect settings of a layered
     * wallpaper (its tilt); null when its files are not here yet or it has none.
     */
    public Class<?> settingsScreen() {
        ArrayList<LiveEffectItem> effects = LiveEffectHelper.loadCombinedEffects(this, item.type, item.name);
        LiveEffectItem effect = effects.isEmpty() ? null : effects.get(0);
        return effect instanceof RGBLightItem ? RGBLightSettingActivity.class : effect instanceof BreathLightItem
                ? BreathLightSettingActivity.class : effect instanceof ParallaxItem ? LiveEffectSettingActivity.class : null;
    }

    /**
     * A catalogue wallpaper whose files are not here yet is first fetched and unzipped into its
     * effect folder (LiveEffectHelper.getEffectDir), then set; the button waits meanwhile. The
     * firework's opens the firework screen.
     */
    @Override
    public void onClick(View v) {
        if (FIREWORK.equals(item.name)) {
            startActivity(new Intent(this, com.tcg.libgdxwallpaper.MainActivity.class));
            return;
        }
        if ("custom_video_wallpaper".equals(item.name)
                || !LiveEffectHelper.loadCombinedEffects(this, item.type, item.name).isEmpty()) {
            apply();
            return;
        }
        applyButton.setEnabled(false);
        Request.Companion.downloadResource(this, FILES_URL + item.name + ".zip",
                new File(LiveEffectHelper.getEffectDir(this, item.name)), new Request.DownloadCallback() {
                    @Override
                    public void onSuc() {
                        runOnUiThread(PreviewActivity.this::apply);
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(() -> {
                            updateState(false);
                            Toast.makeText(PreviewActivity.this, R.string.livefx_download_failed, Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onProgress(long received, long total) {
                    }
                });
    }

    /** Stores the wallpaper for the engine and tells it, or asks the system for the service. */
    public void apply() {
        ConfigInit.getPrefs(this).edit().putString("pref_live_wallpaper_name", item.name)
                .putInt("pref_live_wallpaper_type", item.type).commit();
        if (isServiceSet()) {
            sendBroadcast(new Intent("action_changed_live_wallpaper_items").setPackage(getPackageName()));
            updateState(true);
        } else {
            startActivityForResult(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(getPackageName(), SERVICE)), REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            ConfigInit.refreshWallpaperState(this);
            updateState(resultCode == RESULT_OK);
        }
    }

    /** An applied wallpaper's set button is disabled. */
    public void updateState(boolean applied) {
        applyButton.setEnabled(!applied);
        settingsButton.setVisibility(settingsScreen() != null ? View.VISIBLE : View.GONE);
    }

    // a wallpaper list changed a favourite: tells the app's screens (id and new state)
    public static void onFavoriteChanged(Context context, WallpaperItem item, boolean favorite) {
        context.sendBroadcast(new Intent("action_live_wallpaper_favorite_changed").setPackage(context.getPackageName())
                .putExtra("id", item.id).putExtra("favorite", favorite));
    }
}
