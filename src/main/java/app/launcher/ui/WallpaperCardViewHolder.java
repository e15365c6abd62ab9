/*
 * Recycler view holder that carries an ItemCardBinding, which the creator assigns after
 * construction.
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCardBinding;

public final class WallpaperCardViewHolder extends RecyclerView.ViewHolder {
    public ItemCardBinding binding;

    public WallpaperCardViewHolder(View view) {
        super(view);
    }
}
