/*
 * Tab view showing every wallpaper parsed from the repository JSON in a grid. loadWallpapers
 * refills the wallpapers list. setupLayout, only while needsReload is set, builds an
 * OnlineWallpaperAdapter around that same list, with an item size derived from the screen width
 * and column count. Tapping an item sends the view's tag to WallpaperSetActivity, and refresh
 * reloads into the shared list and notifies the adapter.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import views.OnlineWallpaperAdapter;

import tasks.BackgroundTaskRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import repository.WallpaperRepository;

public class WallpaperOnLineView extends TabView implements AdapterView.OnItemClickListener {
    public OnlineWallpaperAdapter adapter;
    public ArrayList wallpapers;
    public GridView gridView;
    public boolean needsReload = true;
    public final Context context;

    public WallpaperOnLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.fragment_local, this, true);
    }

    public WallpaperOnLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.fragment_local, this, true);
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {

        gridView = this.findViewById(R.id.gridview);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public final void release() {
        // Clearing needsReload means a later setupLayout call will not rebuild the adapter.
        needsReload = false;
        wallpapers.clear();
        adapter.release();
    }

    @Override
    public final void setupLayout() {
        if (needsReload) {
            loadWallpapers();
            if (adapter != null) {
                adapter.release();
            }
            ArrayList list = wallpapers;
            OnlineWallpaperAdapter newAdapter = new OnlineWallpaperAdapter();
            newAdapter.context = context;
            newAdapter.itemMap = new HashMap<>();
            newAdapter.wallpapers = list;
            // Example: a 1080-pixel screen, density 3 and 3 columns give 1080 - 4*10*3 = 960, then
            // /3 = 320, then *0.8 = 256 pixels. The inner cast truncates before the 0.8 scaling.
            int columns = context.getResources().getInteger(R.integer.wallpaper_grid_columns);
            // item size: screen width minus 10dp gaps, split into columns and scaled to 80%
            newAdapter.itemSize = (int) ((int) ((BackgroundTaskRunner.screenWidth
                    - (columns + 1) * 10 * BackgroundTaskRunner.density) / columns) * 0.8F);
            newAdapter.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            adapter = newAdapter;
            gridView.setAdapter(newAdapter);
            needsReload = false;
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void refresh() {
        loadWallpapers();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadWallpapers() {

        // The existing list is cleared in place, so an adapter holding it sees the new contents
        // after notifyDataSetChanged. Empty or null JSON leaves it empty.
        if (wallpapers != null) {
            wallpapers.clear();
        } else {
            wallpapers = new ArrayList();
        }
        String jsonString = WallpaperRepository.getWallpaperJson();
        if (jsonString == null || jsonString.length() == 0) {
            return;
        }
        wallpapers.addAll(WallpaperRepository.parseWallpapers(jsonString));
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // The view's tag is cast to Serializable and sent as wallpaper_data, with request code 1,
        // matching the local tab's picker flow.
        Intent intent = new Intent(getContext(), WallpaperSetActivity.class);
        intent.putExtra("wallpaper_data", (Serializable) view.getTag());
        ((Activity) getContext()).startActivityForResult(intent, 1);
    }
}
