package app.refresh;

/** A view or screen that reloads what it shows (WallpaperTask mode 3). */
public interface Refreshable {
    void refresh();
}
