package themes;

/** A view whose themes a ThemeLoadTask loads; loadScheduled is set while a load waits to start. */
public interface ThemeListView {
    boolean getLoadScheduled();

    void setLoadScheduled(boolean scheduled);

    /** Loads the themes (off the main thread). */
    void loadThemes();
}
