/*
 * Holds a recycler row's image and label views; the constructor leaves both null for the binding
 * code to assign.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView image;
    public TextView label;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
