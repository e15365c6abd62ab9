/*
 * Plain holder of a list screen's load, refresh and empty flags plus its category and wallpaper
 * lists.
 */
package live.wallpaper.ui;

import java.util.ArrayList;

public final class LoadState {

    public boolean loaded;
    public boolean refreshing;
    public boolean empty;
    public ArrayList categories;
    public ArrayList<LoadItem> wallpapers;
}
