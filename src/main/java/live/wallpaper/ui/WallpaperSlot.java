/*
 * Plain data holder pairing one WallpaperItem with its position.
 */
package live.wallpaper.ui;

import com.liveeffectlib.wallpaper.WallpaperItem;

public final class WallpaperSlot {

    public WallpaperItem item;
    public int position;
}
