/*
 * Data for one theme entry. The three-argument constructor sets name, version and subtitle, while
 * icon and preview are assigned later.
 */
package app.store;

import android.graphics.drawable.Drawable;

import theme.CustomShape;

public final class ThemeItem {
    public String name;
    public Drawable icon;
    public int version;
    public CustomShape preview;
    public String subtitle;

    public ThemeItem(final String name, final int version, final String subtitle) {
        this.name = name;
        this.version = version;
        this.subtitle = subtitle;
    }

    public ThemeItem() {
    }
}
