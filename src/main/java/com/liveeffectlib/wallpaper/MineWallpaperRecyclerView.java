package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.launcher.task.ConfigInit;
import app.rgblight.ContentAdapter;
import live.wallpaper.ui.LoadItem;
import live.wallpaper.ui.LoadState;

/**
 * The user's own live wallpapers (ConfigInit's mine data, a JSON array of WallpaperItem) in a
 * three-column grid, after the "add" rows that are switched on: new effect, picture motion, video.
 * The host context must be an Activity: the rows start screens from it.
 */
public class MineWallpaperRecyclerView extends RecyclerView {
    public boolean addDiy, addPicMotion, addVideo;
    /** The list kind; 0 (the only one the screens use) is the user's own wallpapers. */
    public int type;
    public final LoadState state = new LoadState();
    public final ContentAdapter adapter = new ContentAdapter(3);

    public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        state.wallpapers = new ArrayList<>();
        adapter.items = state;
        adapter.selectedKey = context;
        setAdapter(adapter);
    }

    public void setAddDiy(boolean add) {
        addDiy = add;
        refresh();
    }

    public void setAddPicMotion(boolean add) {
        addPicMotion = add;
        refresh();
    }

    public void setAddVideo(boolean add) {
        addVideo = add;
        refresh();
    }

    public void setType(int type) {
        this.type = type;
        refresh();
    }

    /** Rebuilds the rows from the stored mine data. */
    public void refresh() {
        ArrayList<LoadItem> rows = state.wallpapers;
        rows.clear();
        if (addDiy) rows.add(new LoadItem(1, null));
        if (addPicMotion) rows.add(new LoadItem(8, null));
        if (addVideo) rows.add(new LoadItem(4, null));
        String data = ConfigInit.getMineWallpaper(getContext());
        WallpaperItem[] items = data == null ? null : new Gson().fromJson(data, WallpaperItem[].class);
        if (items != null) {
            for (WallpaperItem item : items) rows.add(new LoadItem(2, item));
        }
        state.empty = items == null || items.length == 0;
        state.loaded = true;
        adapter.notifyDataSetChanged();
    }
}
