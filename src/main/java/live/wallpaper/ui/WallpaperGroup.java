/*
 * Plain data holder pairing a WallpaperItem with a count, a position and an untyped list of items.
 */
package live.wallpaper.ui;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;

public final class WallpaperGroup {

    public WallpaperItem item;
    public int count;
    public int position;
    public ArrayList items;
}
