/*
 * Immutable record for one panel shortcut: its launch info, its label, the component string that
 * ItemClickListener matches and falls back to, and its icon.
 */
package app.launcher.panel;

import android.graphics.Bitmap;

import com.welrovan.os14.launcher.FastBitmapDrawable;
import com.welrovan.os14.launcher.ShortcutInfo;

public final class ShortcutItem {

    public final ShortcutInfo info;
    public final CharSequence title;
    public final String componentName;
    public final FastBitmapDrawable icon;

    public ShortcutItem(ShortcutInfo info, CharSequence title, String componentName, Bitmap bitmap) {
        this.info = info;
        this.title = title;
        this.componentName = componentName;
        // Each item wraps the given bitmap in a drawable of its own.
        this.icon = new FastBitmapDrawable(bitmap);
    }

}
