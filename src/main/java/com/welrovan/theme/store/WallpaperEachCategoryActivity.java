/*
 * Shows the wallpapers of one category in a RecyclerView. onCreate reads the category name from
 * the wallpaper_data extra and parses the repository's wallpaper JSON. It keeps only items whose
 * categoryName matches that name, ignoring case, and hands the list to a WallpaperCategoryAdapter
 * whose layout manager and header decoration are attached to the list. The same name becomes the
 * toolbar title in setupWindowInsets, and onDestroy releases each adapter item.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.launcher.task.ConfigInit;

import com.midelor.ToolbarActivity;
import com.umeng.analytics.MobclickAgent;

import app.databinding2.RecyclerRowBindingBase;

import app.launcher.ui.WallpaperCategoryAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import model.WallpaperItem2;

import repository.WallpaperRepository;

import androidx.databinding.DataBindingUtil;

public class WallpaperEachCategoryActivity extends ToolbarActivity {
    public String categoryName;

    public ArrayList wallpapers;

    public WallpaperCategoryAdapter adapter;

    public RecyclerRowBindingBase binding;


    @Override
    public final void onCreate(Bundle bundle) {
        WallpaperRepository.init();
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.wallpaper_each_category_activity);
        ConfigInit.apply(this);
        // filter wallpapers of this category
        categoryName = (String) getIntent().getSerializableExtra("wallpaper_data");
        // With empty JSON the list stays empty and the adapter shows nothing. Otherwise it is
        // replaced by a new ArrayList copied from the parsed result, so removing entries leaves
        // the parsed collection untouched.
        if (this.wallpapers == null) {
            this.wallpapers = new ArrayList();
        } else {
            this.wallpapers.clear();
        }
        String jsonString = WallpaperRepository.getWallpaperJson();
        if (!TextUtils.isEmpty(jsonString)) {
            this.wallpapers = new ArrayList(WallpaperRepository.parseWallpapers(jsonString));
            Iterator it = this.wallpapers.iterator();

            while(it.hasNext()) {
                // Only the requested name is trimmed, not the item names: " Nature " matches
                // "nature" but not "nature ".
                if (!((WallpaperItem2)it.next()).categoryName.equalsIgnoreCase(categoryName.trim())) {
                    it.remove();
                }
            }
        }

        adapter = new WallpaperCategoryAdapter(this, this.wallpapers);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(adapter.layoutManager);
        binding.recyclerView.addItemDecoration(adapter.headerHolder);
        MobclickThemeReceiver.logEvent(getApplicationContext(), "theme_wallpaper_click_category_para");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        wallpapers.clear();
        // release the adapter's wallpapers
        adapter.inflater = null;
        // Each item's release runs before the adapter's list is cleared and its reference dropped.
        for (WallpaperItem2 item : (ArrayList<WallpaperItem2>) adapter.items) {
            item.release();
        }
        adapter.items.clear();
        adapter.items = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void setupWindowInsets(View view, boolean enable) {
        View titleContain = findViewById(R.id.titlebar_contain);
        if (titleContain == null) {
            titleContain = view;
        }
        // The title is only set when the toolbar exists at the time insets are applied.
        if (getMToolbar() != null) {
            getMToolbar().setTitle(categoryName);
        }
        super.setupWindowInsets(titleContain, enable);
    }
}
