package theme;

import android.graphics.drawable.Drawable;

/** One icon of an icon pack offered on the icon edit screen: its label and drawable (null once its bitmap is gone). */
public class IconPackManager {
    public CharSequence label;
    public Drawable drawable;
}
