/*
 * Fixed two-column grid of wallpaper categories: each position pairs a bundled drawable with the
 * label at the same index of a string-array resource. The constructor works out one square cell
 * size from the screen, and every bind forces that size onto the cell and its image before Glide
 * loads the drawable. The adapter also builds its own GridLayoutManager and ListSpacingDecoration
 * for the caller to attach. Each cell's click goes to a GridItemClickListener that carries its
 * position.
 */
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
import com.welrovan.os14.launcher.R;

public final class WallpaperGridAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final int itemWidth;
    public final int columns;
    public final LayoutInflater inflater;
    public final String[] labels;
    public final GridLayoutManager layoutManager;
    public final ListSpacingDecoration decoration;

    /**
     * Order matters: index i here must match index i of wallpaper_category_names, and the label
     * array needs at least these 19 entries or binding throws ArrayIndexOutOfBoundsException.
     */
    public final int[] imageIds = new int[]{
            R.drawable.wallpaper_category_abstract, R.drawable.wallpaper_category_animals, R.drawable.wallpaper_category_architecture, R.drawable.wallpaper_category_art, R.drawable.wallpaper_category_cars,
            R.drawable.wallpaper_category_city, R.drawable.wallpaper_category_dark, R.drawable.wallpaper_category_desert, R.drawable.wallpaper_category_flowers, R.drawable.wallpaper_category_food,
            R.drawable.wallpaper_category_games, R.drawable.wallpaper_category_gradient, R.drawable.wallpaper_category_love, R.drawable.wallpaper_category_minimal, R.drawable.wallpaper_category_nature,
            R.drawable.wallpaper_category_ocean, R.drawable.wallpaper_category_sky, R.drawable.wallpaper_category_space, R.drawable.wallpaper_category_sports
    };


    @Override
    public final int getItemCount() {
        // The count follows the drawable array, not the labels.
        return this.imageIds != null ? this.imageIds.length : 0;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, which holds because the array length is fixed.
        return (long) position;
    }

    public WallpaperGridAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.columns = 2;
        // getDimension returns a float that the int cast truncates.
        int itemMargin = (int) this.context.getResources().getDimension(2131167149);
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // Using the shorter side keeps the cell size the same in portrait and landscape. With a
        // 1080 x 2340 px screen and a 24 px margin: (1080 - 72) / 2 = 504 px per cell.
        int squareSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        this.itemWidth = (squareSize - (itemMargin * 3)) / 2;
        this.labels = this.context.getResources().getStringArray(R.array.wallpaper_category_names);

        // The span count is fixed at 2 to match columns; the decoration also gets half the margin
        // (itemMargin >> 1, so 24 gives 12).
        this.layoutManager = new GridLayoutManager(this.context, 2);
        this.decoration = new ListSpacingDecoration(this, itemMargin, itemMargin >> 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.wallpaper_category_grid_item, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        holder.image = (ImageView) view.findViewById(R.id.wallpaper_category_image);
        holder.label = (TextView) view.findViewById(R.id.wallpaper_category_label);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        if (itemParams != null) itemParams.width = this.itemWidth;
        // Params are only set when present, and the image is forced square at the cell width.
        ViewGroup.LayoutParams imageParams = holder.image.getLayoutParams();
        if (imageParams != null) {
            imageParams.height = this.itemWidth;
            imageParams.width = this.itemWidth;
        }

        PlaceholderDrawable placeholder = new PlaceholderDrawable(holder.image.getContext());
        Glide.with(this.context).load(this.imageIds[position]).placeholder(placeholder).into(holder.image);
        holder.label.setText(this.labels[position]);
        // The label doubles as the view's tag.
        holder.itemView.setTag(this.labels[position]);
        holder.itemView.setOnClickListener(new GridItemClickListener(position, 0, this));
    }

}
