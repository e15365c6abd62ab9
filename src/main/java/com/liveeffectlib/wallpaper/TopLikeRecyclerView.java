/*
 * Shows a list of wallpaper items in one horizontal row through a WallpaperAdapter; each call to
 * setWallpaperItems installs a fresh adapter over the given list.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import live.wallpaper.ui.WallpaperAdapter;

/** A horizontal row of the most liked wallpapers; a tap opens the wallpaper's preview. */
public class TopLikeRecyclerView extends RecyclerView {

    public TopLikeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // false keeps the order unreversed, so the first item sits at the row's start.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setWallpaperItems(ArrayList<WallpaperItem> items) {
        // A new adapter replaces the old one on every call instead of notifying it of changes.
        WallpaperAdapter adapter = new WallpaperAdapter(0);
        adapter.context = getContext();
        adapter.data = items;
        setAdapter(adapter);
    }
}
