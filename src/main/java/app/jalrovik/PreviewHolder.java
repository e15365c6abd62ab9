/*
 * RecyclerView row holder whose whole item view is one ImageView, kept in imageView so binding
 * code can reach it directly.
 */
package app.jalrovik;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public PreviewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
