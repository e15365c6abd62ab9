/*
 * Holds one view of the clip strip. The constructor does not set imageView, so it stays null until
 * assigned.
 */
package videoclip.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One frame of the clip strip. */
public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
