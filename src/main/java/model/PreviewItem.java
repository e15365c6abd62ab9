package model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** One app icon of a theme preview: the app's own icon and the same icon drawn in the theme's style. */
public class PreviewItem {
    public String label;
    public String name;
    public String tag;
    public Bitmap bitmap;
    public Bitmap bitmapFromSvg;
    public Drawable icon;
}
