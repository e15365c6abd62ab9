package views;

import java.util.ArrayList;

/** One row of the latest-wallpaper list: a header with its title, or the wallpapers under it (isNew for the newest group). */
public final class WallpaperSection {
    public boolean isHeader;
    public String title;
    public ArrayList items;
    public boolean isNew;
}
