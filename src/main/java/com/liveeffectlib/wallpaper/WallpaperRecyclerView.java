package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import live.wallpaper.ui.WallpaperAdapter;

/**
 * The live wallpaper catalogue in a three-column grid; a tap opens the wallpaper's preview. addDiy and
 * addPicMotion record whether the "new effect" and "picture motion" entries are wanted (the store turns both off).
 */
public class WallpaperRecyclerView extends RecyclerView {
    public boolean addDiy, addPicMotion;
    public final WallpaperAdapter adapter = new WallpaperAdapter(0);

    public WallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        adapter.context = context;
        adapter.data = new ArrayList<WallpaperItem>();
        adapter.source = new RequestOptions();
        setAdapter(adapter);
    }

    public void setAddDiy(boolean add) {
        addDiy = add;
    }

    public void setAddPicMotion(boolean add) {
        addPicMotion = add;
    }

    public void setWallpaperItems(ArrayList items) {
        adapter.data = items;
        adapter.notifyDataSetChanged();
    }
}
