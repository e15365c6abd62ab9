/*
 * Recycler view holder that carries an AvatarCardBinding, which the creator assigns after
 * construction.
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AvatarCardBinding;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public AvatarCardBinding binding;

    public ThemeItemViewHolder(View view) {
        super(view);
    }
}
