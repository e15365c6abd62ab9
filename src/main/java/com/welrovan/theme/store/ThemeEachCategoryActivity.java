/*
 * Shows the catalogue themes that belong to one category in a two-column grid, and titles the
 * screen with that category. onCreate filters ThemeFeedView.parseThemes() into themes, then hands
 * that same list to a CategoryAdapter with thumbnails sized from the screen width. onDestroy
 * closes any loading dialog and releases the adapter.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;

import com.midelor.ToolbarActivity;
import com.welrovan.theme.store.view.ThemeFeedView;

import java.util.ArrayList;

import app.launcher.ui.CategoryAdapter;
import app.tasks.DispatchTask;
import model.ThemeItem;
import util.LoadingDialog;

/**
 * The catalogue themes of one category (extra "wallpaper_data": the label ThemeCategoryView passes),
 * two to a row. With none yet, a loading dialog shows until DispatchTask (kind 21) times it out.
 */
public class ThemeEachCategoryActivity extends ToolbarActivity {
    public LoadingDialog loadingDialog;
    public final ArrayList themes = new ArrayList();
    public CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        setContentView(grid);
        // If the extra is missing, String.valueOf yields the text "null", and that text is used
        // both as the title and as the filter.
        String category = String.valueOf(getIntent().getSerializableExtra("wallpaper_data"));
        setTitle(category);
        // The test is list contains, so an item matches only when one of its categories or tags
        // equals the label exactly, including case.
        for (ThemeItem item : ThemeFeedView.parseThemes()) {
            if (item.categories.contains(category) || item.tags.contains(category)) themes.add(item);
        }
        adapter = new CategoryAdapter();
        adapter.activity = this;
        adapter.inflater = getLayoutInflater();
        adapter.items = themes;
        // Each thumb is half the screen width with a 9:16 shape. For example, 1080 px wide gives
        // 540 × 960.
        adapter.thumbWidth = getResources().getDisplayMetrics().widthPixels / 2;
        adapter.thumbHeight = adapter.thumbWidth * 16 / 9;
        grid.setAdapter(adapter);
        // The dialog and the delayed task are created only when nothing matched.
        if (themes.isEmpty()) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 21), 5000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because loadingDialog stays null whenever the grid already had
        // themes.
        if (loadingDialog != null) loadingDialog.dismiss();
        adapter.releaseAdapter();
    }
}
