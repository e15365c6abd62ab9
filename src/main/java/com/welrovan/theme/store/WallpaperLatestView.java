/*
 * Tab view listing the wallpapers flagged isLatest, split into a group for the newest category and
 * a "Not long ago" group. refreshData rebuilds the wallpapers list and a
 * categoryId-to-categoryName map from the repository JSON. setupLayout, only while needsReload is
 * set, turns them into a LatestWallpaperAdapter's sections. refresh reloads data into the same
 * list the adapter holds and notifies it, and release clears everything and blocks further
 * rebuilds.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import app.databinding2.LoadingListBinding;

import views.WallpaperSection;
import views.LatestWallpaperAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import model.WallpaperItem2;

import repository.WallpaperRepository;

import app.theme.util.LiveEffectHelper;

import androidx.databinding.DataBindingUtil;

public class WallpaperLatestView extends TabView implements AdapterView.OnItemClickListener {

    public LatestWallpaperAdapter adapter;
    public final LoadingListBinding binding;
    /**
     * Final and handed to the adapter by reference, so it is only cleared and refilled, never
     * replaced.
     */
    public final ArrayList wallpapers = new ArrayList<>();
    public final Activity activity;
    public boolean needsReload = true;
    /**
     * Maps categoryId to categoryName among the latest wallpapers; a later item with the same id
     * overwrites the name.
     */
    public final HashMap titleById = new HashMap<>();

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperLatestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.activity = (Activity) context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.wallpaper_latest_view_list, this, true);
        binding.listView.setOnItemClickListener(this);
    }

    @Override
    public final void release() {
        // Clearing needsReload means a later setupLayout call will not rebuild the adapter.
        needsReload = false;
        wallpapers.clear();
        titleById.clear();
        adapter.release();
    }

    @Override
    public final void setupLayout() {
        if (needsReload) {
            refreshData();
            if (adapter != null) {
                adapter.release();
            }
            LatestWallpaperAdapter newAdapter = new LatestWallpaperAdapter(0);
            newAdapter.sections = new ArrayList<>();
            Context context = activity;
            newAdapter.context = context;
            newAdapter.wallpapers = wallpapers;
            // the newest group is the one whose id equals the number of groups
            String latestTitle = (String) titleById.get(titleById.size());
            // With categories 1, 2 and 3 present, the map size is 3, so category 3's title and
            // items form the newest group.
            int latestId = titleById.size();
            ArrayList latest = new ArrayList<>();
            for (int i = 0; i < newAdapter.wallpapers.size(); i++) {
                if (((WallpaperItem2) newAdapter.wallpapers.get(i)).categoryId == latestId) {
                    latest.add((WallpaperItem2) newAdapter.wallpapers.get(i));
                }
            }
            // Everything not in the newest group, in list order, goes to the older group.
            ArrayList older = new ArrayList<>(newAdapter.wallpapers);
            older.removeAll(latest);
            ArrayList sections = newAdapter.sections;
            sections.clear();
            // Sections alternate header and items. The newest header and its items (marked isNew)
            // come first; the "Not long ago" pair is added only when older is non-empty.
            WallpaperSection latestHeader = new WallpaperSection();
            latestHeader.isHeader = true;
            latestHeader.title = latestTitle;
            sections.add(latestHeader);
            WallpaperSection latestItems = new WallpaperSection();
            latestItems.isHeader = false;
            latestItems.items = latest;
            sections.add(latestItems);
            latestItems.isNew = true;
            if (LiveEffectHelper.isNotEmpty(older)) {
                WallpaperSection olderHeader = new WallpaperSection();
                olderHeader.isHeader = true;
                olderHeader.title = "Not long ago";
                sections.add(olderHeader);
                WallpaperSection olderItems = new WallpaperSection();
                olderItems.isHeader = false;
                olderItems.items = older;
                sections.add(olderItems);
            }
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            adapter = newAdapter;
            binding.listView.setAdapter(newAdapter);
            needsReload = false;
        }
    }

    @Override
    public final void refresh() {
        refreshData();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void refreshData() {
        wallpapers.clear();
        titleById.clear();

        String jsonString = WallpaperRepository.getWallpaperJson();
        if (jsonString != null && jsonString.length() != 0) {
            wallpapers.addAll(WallpaperRepository.parseWallpapers(jsonString));
        }

        Iterator it = wallpapers.iterator();
        while (it.hasNext()) {
            // Only items flagged isLatest are kept.
            if (!((WallpaperItem2) it.next()).isLatest) {
                it.remove();
            }
        }

        // The progress bar is hidden once any latest wallpaper exists; with none, it stays
        // visible.
        if (LiveEffectHelper.isNotEmpty(wallpapers)) {
            binding.progressBar.setVisibility(GONE);
        }
        it = wallpapers.iterator();
        while (it.hasNext()) {
            WallpaperItem2 wallpaper = (WallpaperItem2) it.next();
            titleById.put(wallpaper.categoryId, wallpaper.categoryName);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long l) {
        // In the sections list, even indexes hold headers. A clicked row at an even position is
        // made non-clickable and disabled, while odd positions are left as they are.
        if (index % 2 == 0) {
            view.setClickable(false);
            view.setEnabled(false);
        }

    }
}
