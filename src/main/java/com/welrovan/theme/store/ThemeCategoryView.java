/*
 * Shows a grid of six theme categories inside a tab and opens a category screen when one is
 * tapped. The constructors inflate the layout into the view itself, initViews wires the grid to an
 * icon adapter built from drawables and a string array of names, refresh redraws the grid once the
 * adapter exists, and onItemClick forwards the tapped cell's tag to ThemeEachCategoryActivity.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.launcher.ui.ImageIconAdapter;

import java.io.Serializable;

public class ThemeCategoryView extends TabView implements AdapterView.OnItemClickListener {
    public final Context context;
    public GridView gridView;
    public ImageIconAdapter adapter;

    public ThemeCategoryView(Context context) {
        this(context, null);
    }

    public ThemeCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the layout is inflated with this view as parent and attached to
     * it.
     */
    public ThemeCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_category_view, this, true);
    }

    @Override
    public final void initViews(Bundle bundle) {
        this.gridView = findViewById(2131363795);
        this.gridView.setOnItemClickListener(this);
        int[] iconIds = {R.drawable.theme_category_dark, R.drawable.theme_category_nature, R.drawable.theme_category_cute, R.drawable.theme_category_simple, R.drawable.theme_category_colorful, R.drawable.theme_category_neon};
        ImageIconAdapter imageIconAdapter = new ImageIconAdapter();
        imageIconAdapter.iconIds = iconIds;
        imageIconAdapter.labels = new String[iconIds.length];
        imageIconAdapter.context = this.context;
        imageIconAdapter.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources resources = this.context.getResources();
        resources.getInteger(R.integer.theme_category_columns);
        imageIconAdapter.labels = this.context.getResources().getStringArray(R.array.theme_category_names);
        this.adapter = imageIconAdapter;
        this.gridView.setAdapter(this.adapter);
    }

    @Override
    public final void refresh() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), ThemeEachCategoryActivity.class);
        intent.putExtra("wallpaper_data", (Serializable) view.getTag());
        ((Activity) getContext()).startActivityForResult(intent, 1);
    }
}
