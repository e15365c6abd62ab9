/*
 * Grid adapter for the wallpapers of one category, drawn as square rounded thumbnails loaded by
 * Glide. The column count comes from an integer resource, and the cell size and spacing are
 * computed once in the constructor. Every bound cell is resized to that square and tagged with its
 * item.
 */
package app.launcher.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.w3_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.PlaceholderDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.liveeffectlib.views.RoundImageView;

import java.util.ArrayList;

import model.WallpaperItem2;
import com.welrovan.os14.launcher.R;

public final class WallpaperCategoryAdapter extends RecyclerView.Adapter {
    public final WallpaperEachCategoryActivity activity;
    public ArrayList items;
    public final GridLayoutManager layoutManager;
    /**
     * Despite its name, this field holds the grid spacing decoration, not a view holder.
     */
    public final GridSpacingDecoration headerHolder;
    public LayoutInflater inflater;
    public final int itemSize;

    public WallpaperCategoryAdapter(WallpaperEachCategoryActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
        int integer = activity.getResources().getInteger(R.integer.wallpaper_grid_columns);
        this.layoutManager = new GridLayoutManager(activity, integer);
        this.inflater = LayoutInflater.from(activity);
        int dimension = (int) activity.getResources().getDimension(2131167149);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Takes the shorter screen side minus three spacing widths and divides it by the column
        // count; for example, 1080 px, 24 px spacing and 3 columns give (1080 - 72) / 3 = 336 px.
        this.itemSize = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - (dimension * 3)) / integer;
        // dimension >> 1 halves the spacing, so 24 becomes 12.
        this.headerHolder = new GridSpacingDecoration(integer, dimension, dimension >> 1);
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list shows nothing.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RoundPreviewViewHolder roundPreviewViewHolder = (RoundPreviewViewHolder) viewHolder;
        ViewGroup.LayoutParams layoutParams = roundPreviewViewHolder.itemView.getLayoutParams();
        // Width and height both get itemSize, which keeps the cells square.
        if (layoutParams != null) {
            int size = this.itemSize;
            layoutParams.width = size;
            layoutParams.height = size;
        }
        WallpaperItem2 item = (WallpaperItem2) this.items.get(position);
        // A new placeholder built for this image view shows until the thumbnail loads.
        RoundImageView image = roundPreviewViewHolder.image;
        ((RequestBuilder) Glide.with((Context) this.activity).load(item.thumbUrl).placeholder(new PlaceholderDrawable(image))).into(image);
        roundPreviewViewHolder.itemView.setTag(item);
        // The click listener receives code 2, this adapter and the item.
        roundPreviewViewHolder.itemView.setOnClickListener(new w3_2(2, this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(2131559256, viewGroup, false);
        RoundPreviewViewHolder roundPreviewViewHolder = new RoundPreviewViewHolder(view);
        roundPreviewViewHolder.image = view.findViewById(2131364635);
        view.findViewById(2131363610);
        return roundPreviewViewHolder;
    }
}
