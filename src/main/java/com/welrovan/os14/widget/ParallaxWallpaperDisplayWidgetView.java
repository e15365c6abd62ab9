package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;

import app.adapter.MultiItemAdapter;
import app.launcher.task.ConfigInit;

/**
 * Content of the parallax-wallpaper widget (8029): the parallax wallpapers (WallpaperItem) shown side by side,
 * three to a row, each item as tall as the widget; a list adapter inflates the items with this view's inflater.
 * They are the user's own live wallpapers of the parallax kind (type 1, as the live editor makes them), read
 * again whenever the widget comes into sight.
 */
public class ParallaxWallpaperDisplayWidgetView extends FrameLayout {
    public final ArrayList<Object> wallpapers = new ArrayList<>();
    public final LayoutInflater inflater;
    public int itemWidth;
    public int itemHeight;
    final RecyclerView list;

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new MultiItemAdapter(this, 6));
        addView(list, new LayoutParams(-1, -1));
    }

    /** The first three parallax wallpapers of the user's own ones, in their stored order. */
    public void loadWallpapers() {
        wallpapers.clear();
        String data = ConfigInit.getMineWallpaper(getContext());
        WallpaperItem[] items = data == null ? new WallpaperItem[0] : new Gson().fromJson(data, WallpaperItem[].class);
        for (WallpaperItem item : items) {
            if (item.type == 1 && wallpapers.size() < 3) wallpapers.add(item);
        }
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) loadWallpapers();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / 3;
        itemHeight = h;
        list.post(() -> list.getAdapter().notifyDataSetChanged());
    }
}
