/*
 * Pairs wallpaper colors with an index; the no-argument constructor leaves colors null and sets
 * the index to 0.
 */
package app.callbacks;

import com.android.wallpaper.util.WallpaperColorWrap;

public final class WallpaperColorHolder {

    public WallpaperColorWrap colors;

    public final Integer colorIndex;

    public WallpaperColorHolder() {
        colorIndex = 0;
    }

    public WallpaperColorHolder(WallpaperColorWrap wallpaperColorWrap, Integer num) {
        this.colors = wallpaperColorWrap;
        this.colorIndex = num;
    }

}
