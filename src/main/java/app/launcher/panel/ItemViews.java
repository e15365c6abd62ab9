/*
 * Holds fixed references to a title text, an icon and a subtitle text so they can be passed around
 * together.
 */
package app.launcher.panel;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViews {
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;

    public ItemViews(TextView title, ImageView icon, TextView subtitle) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
