/*
 * Holds an AvatarCardBinding for a RecyclerView row; the constructor leaves binding unset, so it
 * must be assigned before use.
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AvatarCardBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public AvatarCardBinding binding;

    public ThemeViewHolder(View view) {
        super(view);
    }
}
