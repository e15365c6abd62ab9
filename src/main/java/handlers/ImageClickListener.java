/*
 * Opens ThemeDetailActivity for a tapped theme, started from the category adapter's activity,
 * passing the theme as theme_data and its list position as position.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.ThemeDetailActivity;

import app.launcher.ui.CategoryAdapter;
import model.ThemeItem;

/** A theme's picture in a category list: opens the theme's detail screen. */
public final class ImageClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final ThemeItem item;
    public final int position;

    public ImageClickListener(CategoryAdapter adapter, ThemeItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startActivity(new Intent(adapter.activity, ThemeDetailActivity.class)
                .putExtra("theme_data", item).putExtra("position", position));
    }
}
