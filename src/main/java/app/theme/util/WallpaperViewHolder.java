package app.theme.util;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One wallpaper of the parallax wallpaper widget's list: its preview and the overlay the last one shows. */
public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View overlayView;

    public WallpaperViewHolder(View view) {
        super(view);
    }
}
