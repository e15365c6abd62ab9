package beans;

import java.io.Serializable;
import java.util.ArrayList;

/** A wallpaper of the store feed ("wallpaper_data" extra of its detail page). */
public class WallpaperDataBean implements Serializable {
    public int id;
    public String wallpaperKey;
    public String WallpaperName;
    public String WallpaperThumbUri;
    public String imageUrl;
    public int likeCount;
    public boolean showBadge;
    public boolean isFavorite;
    public boolean liked;
    public final ArrayList<String> tags = new ArrayList<>();
}
