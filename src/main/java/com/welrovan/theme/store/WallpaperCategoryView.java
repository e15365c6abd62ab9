/*
 * Lists the distinct wallpaper category names in a ListView. refresh rebuilds categories from
 * WallpaperRepository.wallpapers, and the ArrayAdapter shows that same list. A tap passes the
 * tapped name on as "wallpaper_data".
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import model.WallpaperItem2;
import repository.WallpaperRepository;

/**
 * Wallpaper tab listing the catalogue's categories (in catalogue order); a tap opens
 * WallpaperEachCategoryActivity with the category's name.
 */
public class WallpaperCategoryView extends TabView implements AdapterView.OnItemClickListener {
    public final ArrayList<String> categories = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public WallpaperCategoryView(Context context) {
        super(context);
    }

    @Override
    public void initViews(Bundle bundle) {
        ListView list = new ListView(getContext());
        // The adapter wraps categories itself, so refresh's clear and add change its rows without
        // a new adapter.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, categories);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        addView(list);
        refresh();
    }

    /** Reads the categories again from the cached catalogue. */
    @Override
    public void refresh() {
        WallpaperRepository.init();
        categories.clear();
        for (WallpaperItem2 item : WallpaperRepository.wallpapers) {
            // Null and empty names are skipped, and a name already present is not added again. For
            // example, items A, B, A give [A, B]. The check is a linear search per item.
            if (item.categoryName != null && !item.categoryName.isEmpty() && !categories.contains(item.categoryName)) {
                categories.add(item.categoryName);
            }
        }
        // adapter is still null if refresh runs before initViews.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes categories directly, because the adapter's rows are that list.
        getContext().startActivity(new Intent(getContext(), WallpaperEachCategoryActivity.class)
                .putExtra("wallpaper_data", categories.get(position)));
    }
}
