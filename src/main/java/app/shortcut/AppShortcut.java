/*
 * Mutable holder for a shortcut's icon, label, key and launch Intent; fields are public and start
 * as null.
 */
package app.shortcut;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class AppShortcut {
    public Drawable icon;
    public String label;
    public String shortcutKey;
    public Intent intent;
    @Override
    public final String toString() {
        String label = this.label;
        if (label != null)
        label.toString();
        return super.toString();
    }
}
