/*
 * RecyclerView row holder whose wallpaper item binding field is left null by the constructor until
 * something assigns it.
 */
package toolbox.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ToolboxWallpaperItemBinding;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public ToolboxWallpaperItemBinding pageItem;

    public PageViewHolder(View view) {
        super(view);
    }
}
