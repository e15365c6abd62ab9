/*
 * Holds one mask-picker cell; imageView stays null until the adapter assigns it after
 * construction.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(final View itemView) {
        super(itemView);
    }


}
