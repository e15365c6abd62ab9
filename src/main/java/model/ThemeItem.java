package model;

import java.io.Serializable;
import java.util.ArrayList;

/** A store theme: one entry of the theme catalogue (JSON "themes"), or a downloaded or built-in one. */
public class ThemeItem implements Serializable {
    public String name;
    public int id;
    public int index;
    public int likeCount;
    public double zipSize;
    public boolean isPrime;
    public String packageName;
    public String category;
    public String zipUrl;
    public String rootPath;
    public String previewImage;
    public String cachedPath;
    public long lastModified;
    public boolean downloadable;
    public boolean downloaded;
    public boolean selected;
    public boolean isLiked;
    public boolean showAd;
    public final ArrayList<String> previews = new ArrayList<>();
    public final ArrayList<String> previewsTall = new ArrayList<>();
    public final ArrayList<String> categories = new ArrayList<>();
    public final ArrayList<String> tags = new ArrayList<>();
}
