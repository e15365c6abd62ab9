package app.toolbox;

/** A background picture offered on the firework screen: its url, and whether it is the one in use. */
public final class WallpaperItem {
    public String url;
    public boolean selected;
}
