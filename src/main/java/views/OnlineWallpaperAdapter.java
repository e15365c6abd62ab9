package views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import model.WallpaperItem2;

/**
 * The grid of the online wallpaper catalogue: one square thumbnail of itemSize px per entry, tagged with its
 * entry (the click opens WallpaperSetActivity with it). itemMap keeps the cells by position until release.
 */
public final class OnlineWallpaperAdapter extends BaseAdapter {
    public Context context;
    public HashMap<Integer, ImageView> itemMap;
    public ArrayList wallpapers;
    public int itemSize;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return wallpapers == null ? 0 : wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        WallpaperItem2 item = (WallpaperItem2) wallpapers.get(position);
        cell.setTag(item);
        Glide.with(context).load(item.thumbUrl).into(cell);
        itemMap.put(position, cell);
        return cell;
    }

    /** Drops the cells and their loaded thumbnails. */
    public void release() {
        for (ImageView cell : itemMap.values()) {
            Glide.with(context).clear(cell);
        }
        itemMap.clear();
    }
}
