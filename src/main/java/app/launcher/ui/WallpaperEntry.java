package app.launcher.ui;

/** A downloaded wallpaper: its image file and its name without extension (the key of its files). */
public final class WallpaperEntry {
    public String path;
    public String basePath;
}
