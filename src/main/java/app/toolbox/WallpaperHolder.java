/*
 * Keeps the screen's activity and the shared wrapper for one grid item, next to its two image
 * views, so the code that binds the item reaches them without further lookups.
 */
package app.toolbox;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.wrapper.MultiTypeWrapper;

import com.tcg.libgdxwallpaper.MainActivity;
import com.tcg.libgdxwallpaper.R;

/** One background tile of the firework screen: the picture and its check mark. */
public final class WallpaperHolder extends RecyclerView.ViewHolder {
    public final MainActivity activity;
    public final MultiTypeWrapper wrapper;
    public final ImageView image;
    public final ImageView check;

    public WallpaperHolder(MainActivity activity, View itemView, MultiTypeWrapper wrapper) {
        super(itemView);
        this.activity = activity;
        this.wrapper = wrapper;
        // Both views are looked up once here; an item layout without these ids leaves them null.
        image = itemView.findViewById(R.id.wallpaper_image);
        check = itemView.findViewById(R.id.wallpaper_check);
    }
}
