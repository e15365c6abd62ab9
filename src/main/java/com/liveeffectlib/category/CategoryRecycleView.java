/*
 * Builds a vertical list of live wallpaper categories. setData groups the given wallpapers by
 * category, keeps each group under the category's English label, and turns each category into one
 * entry for a WallpaperAdapter. Calling setData again clears and rebuilds both the category list
 * and the group map.
 */
package com.liveeffectlib.category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;
import java.util.HashMap;

import app.jalrovik.MultiRoleHolder;
import live.wallpaper.ui.WallpaperAdapter;
import model.ListModel;
import ui.grid.DetailEntry;
import ui.grid.ItemDetail;
import ui.grid.LocalizedItem;

/** The live wallpaper category list: each category's English label keys its wallpapers. */
public class CategoryRecycleView extends RecyclerView {
    public final HashMap<String, ArrayList> wallpapersByCategory = new HashMap<>();
    public final ArrayList categories = new ArrayList();

    public CategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Shows one row per category (LocalizedItem; its key is the wallpapers' category number): the first
     * wallpaper's thumbnail and the localized label. A tap opens the category's wallpapers.
     */
    public void setData(ArrayList wallpapers, ArrayList categoryList) {
        categories.clear();
        categories.addAll(categoryList);
        wallpapersByCategory.clear();
        ListModel model = new ListModel();
        for (Object o : categoryList) {
            LocalizedItem category = (LocalizedItem) o;
            ArrayList<WallpaperItem> group = new ArrayList<>();
            for (Object w : wallpapers) {
                // The wallpaper's numeric category is compared as text with the category key, so
                // category 3 joins the category keyed "3"; a wallpaper that matches no key joins
                // no group.
                if (String.valueOf(((WallpaperItem) w).category).equals(category.key)) group.add((WallpaperItem) w);
            }
            // If two categories share an English label, only the later group stays in the map.
            wallpapersByCategory.put(category.englishLabel, group);
            DetailEntry entry = new DetailEntry();
            entry.count = 1;
            entry.detail = new ItemDetail();
            entry.detail.summary = category.englishLabel;
            // The entry carries the English label, the localized label and the first thumbnail in
            // the fields summary, url and note.
            entry.detail.url = category.localizedLabel();
            entry.detail.note = group.isEmpty() ? null : group.get(0).thumbnailUrl;
            model.entries.add(entry);
        }
        WallpaperAdapter adapter = new WallpaperAdapter(1);
        adapter.context = getContext();
        adapter.source = model;
        adapter.data = new MultiRoleHolder(this, 0);
        setAdapter(adapter);
    }
}
