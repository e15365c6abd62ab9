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
    public boolean downloaded;
    public boolean selected;
    public boolean isLiked;
    public boolean showAd;
    public boolean showDownload;
    /** Listed from the online catalogue (not a downloaded or built-in theme). */
    public boolean isOnline;
    /** A downloaded zip theme (not an installed theme package). */
    public boolean isZipTheme;
    public boolean isLive;
    public boolean useRemotePreview;
    public boolean hasTag;
    public int status;
    /** Drawable name of a built-in theme's preview. */
    public String previewDrawableName;
    public final ArrayList<String> previews = new ArrayList<>();
    public final ArrayList<String> previewsTall = new ArrayList<>();
    public final ArrayList<String> categories = new ArrayList<>();
    public final ArrayList<String> tags = new ArrayList<>();
    public final ArrayList<String> fallbackPreviewImages = new ArrayList<>();

    /** Drops the item's preview lists once its list is released. */
    public void release() {
        previews.clear();
        previewsTall.clear();
        fallbackPreviewImages.clear();
    }
}
