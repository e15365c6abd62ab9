/*
 * Mutable record for one theme: its path, selection and load flags, and images.
 */
package app.launcher.ui;

import java.util.ArrayList;

public final class ThemeEntry {
    public boolean selected;
    public String path;
    public boolean loaded = false;
    public ArrayList images;
}
