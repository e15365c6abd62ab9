package com.welrovan.os14.launcher.mode;

import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.LauncherSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** What the model has loaded: every stored item, the desktop items, folders, widgets and screens. */
public class BgDataModel {
    /** Every item by id, folder contents included. */
    public final ItemMap<ItemInfo> itemsIdMap = new ItemMap<>();
    /** Items that sit directly on the desktop or the dock (no folder contents). */
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    public final ArrayList<LauncherAppWidgetInfo> appWidgets = new ArrayList<>();
    public final ItemMap<FolderInfo> folders = new ItemMap<>();
    public final ArrayList<Long> workspaceScreens = new ArrayList<>();

    public synchronized void clear() {
        itemsIdMap.clear();
        workspaceItems.clear();
        appWidgets.clear();
        folders.clear();
        workspaceScreens.clear();
    }

    /** Adds a loaded or new item; a folder's content goes into its folder. */
    public synchronized void addItem(ItemInfo item) {
        itemsIdMap.put(item.id, item);
        if (item instanceof FolderInfo) folders.put(item.id, (FolderInfo) item);
        if (item instanceof LauncherAppWidgetInfo) appWidgets.add((LauncherAppWidgetInfo) item);
        if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                || item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            workspaceItems.add(item);
            if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                    && !workspaceScreens.contains(item.screenId)) {
                workspaceScreens.add(item.screenId);
            }
        }
    }

    public synchronized void removeItem(ItemInfo item) {
        itemsIdMap.remove(item.id);
        folders.remove(item.id);
        appWidgets.remove(item);
        workspaceItems.remove(item);
    }

    /** Items by id, in the order they came; iterating gives the items. */
    public static class ItemMap<T> extends LinkedHashMap<Long, T> implements Iterable<T> {
        @Override
        public Iterator<T> iterator() {
            return values().iterator();
        }

        @Override
        public ItemMap<T> clone() {
            ItemMap<T> copy = new ItemMap<>();
            copy.putAll(this);
            return copy;
        }
    }
}
