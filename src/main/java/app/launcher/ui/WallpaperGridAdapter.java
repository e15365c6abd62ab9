package app.launcher.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.drawable.PlaceholderDrawable;

/**
 * Fixed two-column grid of bundled wallpapers. labels and imageIds are matched by index.
 */
public final class WallpaperGridAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final int itemWidth;
    public final int columns;
    public final LayoutInflater inflater;
    public final String[] labels;
    public final GridLayoutManager layoutManager;
    public final ListSpacingDecoration decoration;

    /**
     * The order must match the labels array, which needs at least this many entries or binding
     * goes out of range.
     */
    public final int[] imageIds = new int[]{
            2131234347, 2131234334, 2131234346, 2131234345, 2131234351,
            2131234350, 2131234338, 2131234342, 2131234341, 2131234339,
            2131234337, 2131234343, 2131234335, 2131234348, 2131234336,
            2131234352, 2131234340, 2131234349, 2131234344
    };


    @Override
    public final int getItemCount() {
        // The count comes from the fixed image list only, not from labels.
        return this.imageIds != null ? this.imageIds.length : 0;
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id because the list never changes.
        return (long) position;
    }

    public WallpaperGridAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.columns = 2;
        int itemMargin = (int) this.context.getResources().getDimension(2131167149);
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // Uses the shorter screen side so the cell size stays the same on rotation. Three margins
        // (two outer, one between) are shared by two columns. For example, 1080 px with a 24 px
        // margin gives (1080 - 72) / 2 = 504.
        int squareSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        this.itemWidth = (squareSize - (itemMargin * 3)) / 2;
        this.labels = this.context.getResources().getStringArray(2130903115);

        this.layoutManager = new GridLayoutManager(this.context, 2);
        // The second spacing value is half the margin.
        this.decoration = new ListSpacingDecoration(this, itemMargin, itemMargin >> 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131559250, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        holder.image = (ImageView) view.findViewById(2131364598);
        holder.label = (TextView) view.findViewById(2131364597);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        // Layout params can be null, so the width is only set when they exist.
        if (itemParams != null) itemParams.width = this.itemWidth;
        ViewGroup.LayoutParams imageParams = holder.image.getLayoutParams();
        if (imageParams != null) {
            // The image is a square whose side equals the cell width.
            imageParams.height = this.itemWidth;
            imageParams.width = this.itemWidth;
        }

        PlaceholderDrawable placeholder = new PlaceholderDrawable(holder.image.getContext());
        Glide.with(this.context).load(this.imageIds[position]).placeholder(placeholder).into(holder.image);
        holder.label.setText(this.labels[position]);
        holder.itemView.setTag(this.labels[position]);
        holder.itemView.setOnClickListener(new GridItemClickListener(position, 0, this));
    }

}
