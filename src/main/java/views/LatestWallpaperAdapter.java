/*
 * Builds the latest-wallpaper list from WallpaperSection rows. Header sections become a plain
 * title TextView. Other sections become a horizontally scrolling row of square thumbnails loaded
 * with Glide. Each thumbnail created is appended to cells, so release can clear its Glide load.
 * context and sections must be set before the list asks for views.
 */
package views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.ArrayList;

import model.WallpaperItem2;

/**
 * The latest-wallpaper list: each section is a row, a header shows its title and an items row shows
 * the section's thumbnails side by side; a thumbnail opens WallpaperSetActivity with its entry.
 */
public final class LatestWallpaperAdapter extends BaseAdapter {
    public final int kind;
    public Context context;
    /**
     * Holds WallpaperSection objects; getView casts each one, so an element of any other type
     * fails at runtime.
     */
    public ArrayList sections;
    public ArrayList wallpapers;
    private final ArrayList<ImageView> cells = new ArrayList<>();

    public LatestWallpaperAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallpaperSection section = (WallpaperSection) sections.get(position);
        if (section.isHeader) {
            TextView title = new TextView(context);
            title.setText(section.title);
            return title;
        }
        // Views are built anew on each call and convertView is ignored, so cells keeps growing
        // until release. Each cell is a third of the list width: a 1080 px list gives 360 px
        // squares.
        int size = parent.getWidth() / 3;
        LinearLayout row = new LinearLayout(context);
        for (Object o : section.items) {
            WallpaperItem2 item = (WallpaperItem2) o;
            ImageView cell = new ImageView(context);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cell, new LinearLayout.LayoutParams(size, size));
            // The click casts context to Activity, so the adapter's context has to be an Activity.
            cell.setOnClickListener(v -> WallpaperSetActivity.launch((Activity) context, item));
            Glide.with(context).load(item.thumbUrl).into(cell);
            cells.add(cell);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row);
        return scroll;
    }

    /** Drops the cells and their loaded thumbnails. */
    public void release() {
        for (ImageView cell : cells) {
            // Clearing each cell through Glide cancels any pending load and frees the loaded image
            // before the references are dropped.
            Glide.with(context).clear(cell);
        }
        cells.clear();
    }
}
