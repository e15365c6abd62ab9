/*
 * Holds a RoundImageView for a RecyclerView row; the constructor leaves image unset, so whoever
 * creates the holder must assign it.
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.views.RoundImageView;

public final class RoundPreviewViewHolder extends RecyclerView.ViewHolder {
    public RoundImageView image;

    public RoundPreviewViewHolder(View view) {
        super(view);
    }
}
