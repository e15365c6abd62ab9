/*
 * RecyclerView row holder for the live wallpaper feed. The constructor leaves binding null, so it
 * must be assigned after inflation.
 */
package app.store.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class LiveWallpaperViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    public LiveWallpaperViewHolder(View view) {
        super(view);
    }
}
