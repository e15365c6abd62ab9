/*
 * RecyclerView row holder carrying a root view plus preview and thumbnail images; the constructor
 * sets none of them, so callers fill them.
 */
package live.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public ImageView previewImage;
    public ImageView thumbnailImage;
    
    public PreviewViewHolder(View view) {
		super(view);
	}
}
