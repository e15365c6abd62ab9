package live.wallpaper.ui;

import java.util.ArrayList;

/** Hears the live wallpaper catalogue: its two lists when loaded and when refreshed, or that it is empty. */
public interface DataSourceListener {
    void onItemsLoaded(ArrayList items, ArrayList secondaryItems);

    void onItemsRefreshed(ArrayList items, ArrayList secondaryItems);

    default void onEmpty() {
    }
}
