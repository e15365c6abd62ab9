package model;

import java.io.Serializable;
import java.util.ArrayList;

/** A store wallpaper of the wallpaper catalogue ("wallpaper_data" extra). */
public class WallpaperItem2 implements Serializable {
    public String name;
    public int id;
    public int categoryId;
    public String categoryName;
    public boolean isLatest;
    public String thumbUrl;
    public String url;
    /** Where the downloaded wallpaper is saved. */
    public String filePath;
    public int likeCount;
    public boolean favorite;
    public boolean isPrime;
    public final ArrayList<String> tags = new ArrayList<>();

    /** Drops the item's tag list once its list is released. */
    public void release() {
        tags.clear();
    }
}
