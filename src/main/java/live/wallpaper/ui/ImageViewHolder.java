/*
 * RecyclerView row holder whose only reference is a preview ImageView, which the adapter assigns
 * after construction.
 */
package live.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView previewImage;
    
    public ImageViewHolder(View view) {
		super(view);
	}
}
