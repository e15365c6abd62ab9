package live.wallpaper.ui;

import com.liveeffectlib.wallpaper.WallpaperItem;

/**
 * A row of LoadState.wallpapers: its row code (1 new-effect editor, 2 a wallpaper's preview, 4 video
 * picker, 8 picture-motion screen; ContentAdapter mode 3 draws and opens them) and the wallpaper of a
 * code-2 row.
 */
public final class LoadItem {
    public final int position;
    public final WallpaperItem item;

    public LoadItem(int position, WallpaperItem item) {
        this.position = position;
        this.item = item;
    }
}
