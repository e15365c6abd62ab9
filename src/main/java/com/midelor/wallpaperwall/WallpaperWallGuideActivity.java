/*
 * Screen for setting up the wallpaper wall, where the user picks an interval from three tabs and
 * chooses images. onCreate lays the window out edge to edge and reads the saved interval from
 * wallpaper_wall_prefs to choose the starting tab. It then loads the existing images into a
 * horizontal list and lets any saved instance state override both. onSaveInstanceState writes the
 * image list and tab index under the keys that onCreate reads back.
 */
package com.midelor.wallpaperwall;

import com.welrovan.os14.launcher.R;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import com.welrovan.os14.launcher.Launcher;
import com.midelor.ToolbarActivity;

import app.adapter.MultiItemAdapter;

import app.colors.BackgroundExecutor;
import app.launcher.task.MultiTaskRunnable;

import app.launcher.ui.ItemActionClickListener;

import prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui2.UiUtils;

import wallpaper2.SpacingItemDecoration;

import bindings.WallpaperWallGuideLayoutBinding;

import coroutines.CoroutineUtils;


import app.dialog.ActionClickListener;

public class WallpaperWallGuideActivity extends ToolbarActivity {

    public WallpaperWallGuideLayoutBinding binding;
    /**
     * Filled in onCreate with the hourly, half-day and other-interval tabs in that order, so
     * positions match selectedFrequency.
     */
    public TextView[] tabViews;
    public static final int INITIAL_INDEX = 0;
    public final ArrayList<String> imageFiles = new ArrayList<>();
    public final MultiItemAdapter imageAdapter = new MultiItemAdapter(this, 4);
    /**
     * Index from 0 to 2 of the selected tab in tabViews.
     */
    public int selectedFrequency = 0;
    public ActivityResultLauncher<PickVisualMediaRequest> imagePicker;

    /**
     * Launches the screen in a new task; a failure to start is logged and swallowed, so callers
     * never see it.
     */
    public static void start(Launcher launcher) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(launcher, WallpaperWallGuideActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            launcher.startActivity(intent);
        } catch (Exception e) {
            Log.e("WallpaperWallGuide", "start activity error", e);
        }
    }

    /**
     * Records the index and restyles every tab: the matching one gets one background and white
     * text, the rest another background and gray text. An index outside 0 to 2 leaves every tab
     * unselected.
     */
    public final void selectTab(int index) {
        selectedFrequency = index;
        for (int i = 0; i < tabViews.length; i++) {
            if (i == index) {
                tabViews[i].setBackgroundResource(2131234396);
                tabViews[i].setTextColor(getResources().getColor(android.R.color.white));
            } else {
                tabViews[i].setBackgroundResource(2131234395);
                tabViews[i].setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        }
    }

    public final void updateCountText() {
        // Formats the current number of images into a string resource, so it has to be called
        // again after imageFiles changes.
        binding.imageCountText.setText(getResources().getString(2131953894, imageFiles.size()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WallpaperWallGuideLayoutBinding) DataBindingUtil.setContentView(this, R.layout.wallpaper_wall_guide_layout);

        // Edge to edge
        UiUtils.setShortEdgesMode(getWindow());
        UiUtils.enableImmersive(getWindow());
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);

        tabViews = new TextView[]{binding.hourlyTab, binding.halfDayTab, binding.otherIntervalTab};

        // Set tab click listeners
        for (int i = 0; i < tabViews.length; i++) {
            // Each listener is built with its own tab index and this activity.
            tabViews[i].setOnClickListener(new ItemActionClickListener(i, 1, this));
        }

        // Load preferences
        PreferenceHelper helper = PreferenceHelper.getInstance(this);
        // Reuses a SharedPreferences instance cached in the helper's map, creating and caching it
        // on first use.
        HashMap cache = (HashMap) helper.prefsCache;
        SharedPreferences pref = (SharedPreferences) cache.get("wallpaper_wall_prefs");
        if (pref == null) {
            pref = helper.context.getSharedPreferences("wallpaper_wall_prefs", Context.MODE_PRIVATE);
            cache.put("wallpaper_wall_prefs", pref);
        }
        // The stored interval is in milliseconds and picks the tab: 3,600,000 gives 0, 43,200,000
        // gives 1, and anything else gives 2, including the 600,000 default when nothing is saved.
        long interval = pref.getLong("interval_times", 10 * 60 * 1000L);
        if (interval == 60 * 60 * 1000L) {
            selectedFrequency = 0;
        } else if (interval == 12 * 60 * 60 * 1000L) {
            selectedFrequency = 1;
        } else {
            selectedFrequency = 2;
        }
        selectTab(selectedFrequency);

        // Select Images button
        binding.selectImagesButton.setOnClickListener(new ActionClickListener(this, 13));

        // Initialize image picker
        initImagePick();

        // Load existing images
        imageFiles.clear();
        imageFiles.addAll(CoroutineUtils.getImageFiles(this));
        updateCountText();

        // Setup RecyclerView
        binding.imageList.setAdapter(imageAdapter);
        binding.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Sixteen density-independent pixels converted with the system display density and
        // truncated; for example, density 2.625 gives 42 px of spacing.
        int spacing = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
        binding.imageList.addItemDecoration(
                new SpacingItemDecoration(
                        this,
                        spacing));

        // Restore saved state
        if (savedInstanceState != null) {
            // Saved state wins over the freshly loaded files and the preference-based tab because
            // it is applied after both.
            ArrayList<String> saved = savedInstanceState.getStringArrayList("imageFiles");
            if (saved != null) {
                imageFiles.clear();
                imageFiles.addAll(saved);
            }
            selectedFrequency = savedInstanceState.getInt("selectedFrequencyIndex", 0);
            selectTab(selectedFrequency);
        }
    }

    /**
     * Registration has to happen before the activity is started, which is why onCreate calls this.
     */
    private void initImagePick() {
        try {
            // Up to 50 pictures; they are copied into the wall's folder in the background.
            imagePicker = registerForActivityResult(
                    new ActivityResultContracts.PickMultipleVisualMedia(50),
                    uris -> {
                        // The progress indicator is shown before the picked URIs are handed to a
                        // background task with the value 13, the same value the select button's
                        // listener is built with.
                        binding.progress.setVisibility(View.VISIBLE);
                        BackgroundExecutor.execute(new MultiTaskRunnable(13, this, uris));
                    });
        } catch (Exception e) {
            Log.e("WallpaperWallGuide", "initImagePick error", e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("imageFiles", imageFiles);
        outState.putInt("selectedFrequencyIndex", selectedFrequency);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.setToolbarTitle();
    }

    @Override
    public final void setupWindowInsets(View view, boolean isFirstWindowInsets) {
        // Ignores the given view and applies insets to the binding's root layout instead.
        super.setupWindowInsets(binding.rootLayout, isFirstWindowInsets);
    }

    @Override
    public final void setTitleIconColor(int color) {
        // Forces black title icons whatever color is requested.
        super.setTitleIconColor(Color.BLACK);
    }
}
