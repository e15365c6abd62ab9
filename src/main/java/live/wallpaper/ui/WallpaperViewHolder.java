/*
 * RecyclerView row holder for a cell with an overlay, title, icon and check badge view; the
 * constructor assigns none of them, so the code that inflates the cell sets them.
 */
package live.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public View overlay;
    public TextView titleView;
    public ImageView iconView;
    public View checkBadge;
    
    public WallpaperViewHolder(View view) {
		super(view);
	}
}
