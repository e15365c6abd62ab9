/*
 * Shows a category title from extra_title above a three-column grid of the wallpaper items passed
 * in extra_wallpaper_items, drawn by a WallpaperAdapter.
 */
package com.liveeffectlib.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import live.wallpaper.ui.WallpaperAdapter;

/** The wallpapers of one category (extras extra_title, extra_wallpaper_items) in three columns. */
public class WallpaperListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livefx_wallpaper_list);
        ((TextView) findViewById(R.id.livefx_title)).setText(getIntent().getStringExtra("extra_title"));
        RecyclerView list = findViewById(R.id.livefx_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        WallpaperAdapter adapter = new WallpaperAdapter(0);
        adapter.context = this;
        // The items arrive parceled and are rebuilt through WallpaperItem.CREATOR; if the extra is
        // missing, this returns null and the adapter receives null as its data.
        adapter.data = getIntent().getParcelableArrayListExtra("extra_wallpaper_items");
        list.setAdapter(adapter);
    }
}
