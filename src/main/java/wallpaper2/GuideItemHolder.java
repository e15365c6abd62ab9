package wallpaper2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.WallpaperWallPreviewImageItemBinding;

/** One image of the wallpaper-wall guide's list, held through its binding. */
public final class GuideItemHolder extends RecyclerView.ViewHolder {
    public WallpaperWallPreviewImageItemBinding binding;

    public GuideItemHolder(View view) {
        super(view);
    }
}
