/*
 * Mutable holder for one icon-pack record's category, package and icon names.
 */
package app.shortcut;

public final class IconPackEntry {
    public String category;
    public String packageName;
    public String iconName;
}
