/*
 * Keeps the launcher's in-memory picture of the installed apps and of the stored desktop, dock,
 * drawer and app-library items, and keeps it matched with the favorites table of LauncherProvider.
 * startLoader and package broadcasts queue work on one loader thread. loadAndBind lists the apps,
 * fills a fresh table with a default layout, reads and re-fits the stored items, and files apps
 * into library folders. It then posts copies of the result to the main thread for the Callbacks.
 * The static add, move, update and delete helpers change sBgDataModel at once under its lock and
 * queue the matching table write on that same thread, so writes run in the order they were asked
 * for.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.mode.BgDataModel;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Loads the installed apps and the stored desktop items on its worker thread, keeps them
 * (sBgDataModel, mBgAllAppsList) and hands them to the launcher through Callbacks on the main thread.
 */
public class LauncherModel extends android.content.BroadcastReceiver {
    /**
     * The single thread behind sWorker; work posted to it runs one task at a time, in posting
     * order.
     */
    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    static {
        // Started here, before sWorker is built below: HandlerThread.getLooper returns null for a
        // thread that has not been started, so these static initialisers must keep this order.
        sWorkerThread.start();
    }
    private static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    /**
     * Shared between the loader thread and the main thread; the shown code reads and changes it,
     * and sAppLibraryFolders, inside a lock on sBgDataModel (findFreeDesktopCell relies on its
     * caller's lock).
     */
    public static final BgDataModel sBgDataModel = new BgDataModel();
    /** Apps offered first where the launcher suggests apps (filled by LauncherDeferredTask). */
    public static final ArrayList<ComponentName> sCommonAppsCN = new ArrayList<>();
    /** The app library's folders by id. */
    public static final BgDataModel.ItemMap<FolderInfo> sAppLibraryFolders = new BgDataModel.ItemMap<>();
    /** Icon resource names mapped to the names of their wallpaper-adapted icons. */
    public static final HashMap<String, String> wallAdapterResourceName = new HashMap<>();

    /**
     * Items that are not AppInfo count as installed at time 0, so they come first in ascending
     * order and last in descending order.
     */
    public static final Comparator<ItemInfo> APP_INSTALL_TIME_ASC_COMPARATOR =
            (a, b) -> Long.compare(installTime(a), installTime(b));
    public static final Comparator<ItemInfo> APP_INSTALL_TIME_DES_COMPARATOR =
            (a, b) -> Long.compare(installTime(b), installTime(a));

    /** What the model calls on the launcher. */
    public interface Callbacks {
        void bindScreens(ArrayList<Long> orderedScreenIds);

        /**
         * start and end select a slice of items; loadAndBind passes the whole list, 0 to
         * items.size().
         */
        void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons);

        void bindFolders(BgDataModel.ItemMap<FolderInfo> folders);

        void bindAppWidget(LauncherAppWidgetInfo item);

        void finishBindingItems();

        void bindAllApplications(ArrayList<AppInfo> apps);

        /**
         * updatePackage passes an empty addNotAnimated list and puts the new desktop shortcuts in
         * addAnimated.
         */
        void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
                           ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps);

        void bindAppsUpdated(ArrayList<?> apps);

        /** The desktop, dock and folder items of apps that are gone; the app list is bound again. */
        void bindAppsRemoved(ArrayList<ItemInfo> items);
    }

    /** Picks items by their folder, themselves or their component. */
    public interface ItemInfoFilter {
        boolean filterItem(FolderInfo parent, ItemInfo info, ComponentName cn);
    }

    private final LauncherAppState mApp;
    public final IconCache mIconCache;
    public final AllAppsList mBgAllAppsList;
    /** The launcher asked for the loading animation to be hurried. */
    public boolean agressLoadingAnimal;
    /**
     * Every Callbacks call in this class is posted through this main-thread handler, since Android
     * views may only be touched from the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so the model does not keep a closed launcher alive; a cleared reference makes
     * the posted binds return without doing anything.
     */
    private WeakReference<Callbacks> mCallbacks;

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
        // The app list shares the model's icon cache, which updatePackage clears by package before
        // the list is refreshed.
        mBgAllAppsList = new AllAppsList(iconCache);
    }

    /**
     * Replaces any earlier receiver; results go to whichever launcher is registered when the
     * main-thread post runs, not when loading began.
     */
    public void initialize(Callbacks callbacks) {
        mCallbacks = new WeakReference<>(callbacks);
    }

    /** Loads apps and items on the worker thread, then binds them to the launcher. */
    public void startLoader() {
        // Each call queues a full reload; a call made while one runs waits behind it on the loader
        // thread and repeats the whole load.
        sWorker.post(this::loadAndBind);
    }

    /**
     * Runs on the loader thread. Apps are listed first because the default layout and the app
     * library are built from them, the default layout is written before the workspace is read, and
     * the library is filled after loadWorkspace has rebuilt sAppLibraryFolders.
     */
    private void loadAndBind() {
        Context context = mApp.getContext();
        synchronized (mBgAllAppsList) {
            mBgAllAppsList.load(context);
            // Sorted by name, so the default layout and the bound app list follow name order.
            Collections.sort(mBgAllAppsList.data, getAppNameComparator());
            // Also refreshes LauncherProvider.mCommonFavorite from the fresh list, without this
            // launcher's own package.
            LauncherProvider.setFavoritedApps(context, mBgAllAppsList.data);
        }
        LauncherProvider provider = LauncherAppState.getLauncherProvider();
        // takeEmptyDatabaseCreated clears its mark, so the default layout is written once per
        // fresh table. Because this runs on the loader thread, the inserts that addItemToDatabase
        // queues run inline, so the rows exist before loadWorkspace queries them.
        if (provider != null && provider.takeEmptyDatabaseCreated()) loadDefaultLayout(context);
        loadWorkspace(context);
        fillAppLibrary(context);

        final ArrayList<ItemInfo> items;
        final ArrayList<Long> screens;
        final BgDataModel.ItemMap<FolderInfo> folders;
        final ArrayList<LauncherAppWidgetInfo> widgets;
        // Copies are made under the lock so the main thread binds a snapshot while the loader
        // thread may already be changing the model again.
        synchronized (sBgDataModel) {
            items = new ArrayList<>(sBgDataModel.workspaceItems);
            // Widgets are taken out of the item list because they are bound one by one through
            // bindAppWidget below.
            items.removeAll(sBgDataModel.appWidgets);
            screens = new ArrayList<>(sBgDataModel.workspaceScreens);
            folders = sBgDataModel.folders.clone();
            widgets = new ArrayList<>(sBgDataModel.appWidgets);
        }
        final ArrayList<AppInfo> apps = new ArrayList<>(mBgAllAppsList.data);
        mHandler.post(() -> {
            Callbacks cb = mCallbacks == null ? null : mCallbacks.get();
            // A model whose application state has been replaced (a new application) binds nothing.
            if (cb == null || LauncherAppState.INSTANCE.getNoCreate() != mApp) return;
            cb.bindScreens(screens);
            cb.bindItems(items, 0, items.size(), false);
            cb.bindFolders(folders);
            for (LauncherAppWidgetInfo widget : widgets) cb.bindAppWidget(widget);
            cb.finishBindingItems();
            // The launcher binds the common apps and then runs its app check (Launcher1 kind 4).
            if (cb instanceof Launcher) new Launcher1((Launcher) cb, 4).run();
            else cb.bindAllApplications(apps);
        });
    }

    /** First start: the dock gets the default phone, message, browser and camera apps, the desktop every other app. */
    private void loadDefaultLayout(Context context) {
        ArrayList<String> dockPackages = new ArrayList<>();
        for (String setting : new String[]{SettingData.getNotificationDockDefaultPhoneCom(context),
                SettingData.getNotificationDockDefaultMessageCom(context),
                SettingData.getNotificationDockDefaultBrowserCom(context),
                SettingData.getNotificationDockDefaultCameraCom(context)}) {
            // The part of each setting before the first ';' is taken as the package name; an empty
            // setting adds no dock package.
            if (!setting.isEmpty()) dockPackages.add(setting.split(";")[0]);
        }
        DeviceProfile grid = mApp.getDynamicGrid() != null ? mApp.getDynamicGrid().getDeviceProfile() : null;
        int columns = grid != null ? grid.numColumns : SettingData.getDesktopGridColumn(context);
        int rows = grid != null ? grid.numRows : SettingData.getDesktopGridRow(context);
        int dock = 0, cell = 0;
        for (AppInfo app : mBgAllAppsList.data) {
            // The launcher's own package gets no icon.
            if (context.getPackageName().equals(app.componentName.getPackageName())) continue;
            ShortcutInfo item = new ShortcutInfo(app);
            // A package among the dock packages takes the next dock slot while fewer slots are
            // used than there are dock packages; an app from such a package found after that goes
            // to the desktop. Dock slot n is stored with screen 1000 + n and cellX n.
            if (dockPackages.contains(app.componentName.getPackageName()) && dock < dockPackages.size()) {
                addItemToDatabase(context, item, Favorites.CONTAINER_HOTSEAT, 1000 + dock, dock, 0);
                dock++;
            } else {
                int perScreen = columns * rows;
                // Desktop cells are filled row by row starting at screen 1. With 4 columns and 6
                // rows (24 cells), cell 25 goes to screen 1 + 25 / 24 = 2, x = 25 % 4 = 1, y = (25
                // % 24) / 4 = 0.
                addItemToDatabase(context, item, Favorites.CONTAINER_DESKTOP, 1 + cell / perScreen,
                        cell % columns, (cell % perScreen) / columns);
                cell++;
            }
        }
    }

    private void loadWorkspace(Context context) {
        ContentResolver cr = context.getContentResolver();
        ArrayList<ItemInfo> loaded = new ArrayList<>();
        // Rows come in _id order; a null cursor reads nothing, and try-with-resources skips
        // closing a null resource.
        try (Cursor c = cr.query(Favorites.CONTENT_URI, null, null, null, Favorites._ID)) {
            while (c != null && c.moveToNext()) {
                ItemInfo item = readItem(context, c);
                // Rows of an unknown item type or with an unparsable intent come back null and
                // stay out of the model; their rows stay in the table.
                if (item != null) loaded.add(item);
            }
        }
        // Runs before the model is cleared: the model entries that moveItemInDatabase makes for
        // moved items are wiped by the clear below and put back from loaded.
        reorderForGrid(context, loaded);
        ArrayList<com.welrovan.os14.launcher.hideapps.App> hidden = SettingData.getHideAndPFolderApps(context);
        synchronized (sBgDataModel) {
            sBgDataModel.clear();
            for (ItemInfo item : loaded) {
                sBgDataModel.addItem(item);
                if (item instanceof LauncherAppWidgetInfo) {
                    int kind = ((LauncherAppWidgetInfo) item).appWidgetId;
                    // The row id, not the widget id, of such a widget is recorded in
                    // COMPOSE_WIDGET_ID; with several such rows the last in _id order wins.
                    if (kind == 8032 || kind == 8033) LauncherProvider.COMPOSE_WIDGET_ID = (int) item.id;
                }
            }
            sAppLibraryFolders.clear();
            // A second pass, because a folder row may come after the rows of its contents: every
            // folder is in the model from the first pass before any item is attached to one.
            for (ItemInfo item : loaded) {
                FolderInfo folder = sBgDataModel.folders.get(item.container);
                // the app library leaves out the hidden apps and the private folder's, as fillAppLibrary does
                boolean hiddenInLibrary = folder != null && folder.container == Favorites.CONTAINER_APP_LIBRARY
                        && hidden.stream().anyMatch(h -> h.equal(item));
                // Only shortcuts are attached; other items whose container is a folder stay in the
                // model but not in folder contents.
                if (folder != null && item instanceof ShortcutInfo && !hiddenInLibrary) folder.add((ShortcutInfo) item);
                if (item instanceof FolderInfo && item.container == Favorites.CONTAINER_APP_LIBRARY) {
                    sAppLibraryFolders.put(item.id, (FolderInfo) item);
                }
            }
            // Screens are kept in ascending id order, the order bindScreens receives.
            Collections.sort(sBgDataModel.workspaceScreens);
        }
    }

    /**
     * Every installed app that no library folder holds goes into the app library's folder of its category (the
     * category the app declares, ApplicationInfo.category; "Other" without one), made and stored when missing;
     * the hidden apps and the private folder's stay out. An open library is told to show them.
     */
    private void fillAppLibrary(Context context) {
        ArrayList<AppInfo> apps;
        // Copied under the lock; the grouping below works on the copy.
        synchronized (mBgAllAppsList) {
            apps = new ArrayList<>(mBgAllAppsList.data);
        }
        Launcher.hideAndPfolderAppIfNeeds(context, apps);
        Launcher.folderAppIfNeeds(apps);
        TreeMap<Integer, ArrayList<AppInfo>> groups = new TreeMap<>();
        for (AppInfo app : apps) {
            String pkg = app.componentName.getPackageName();
            if (context.getPackageName().equals(pkg)) continue;
            int category;
            try {
                // An app whose package can no longer be found is left out of every folder.
                category = context.getPackageManager().getApplicationInfo(pkg, 0).category;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                continue;
            }
            // A category below zero (none declared) is keyed Integer.MAX_VALUE, so in the
            // TreeMap's ascending order the "Other" group is handled last and the others come in
            // category-number order.
            groups.computeIfAbsent(category < 0 ? Integer.MAX_VALUE : category, k -> new ArrayList<>()).add(app);
        }
        // With nothing to file, no folder is made and no refresh broadcast goes out.
        if (groups.isEmpty()) return;
        for (java.util.Map.Entry<Integer, ArrayList<AppInfo>> group : groups.entrySet()) {
            CharSequence title = group.getKey() == Integer.MAX_VALUE ? null
                    : android.content.pm.ApplicationInfo.getCategoryTitle(context, group.getKey());
            if (title == null) title = context.getText(R.string.app_library_other);
            FolderInfo folder = null;
            synchronized (sBgDataModel) {
                // A folder is matched by its title text; if several share a title, the last one
                // iterated is used.
                for (FolderInfo f : sAppLibraryFolders) if (title.toString().equals(String.valueOf(f.title))) folder = f;
            }
            if (folder == null) {
                folder = new FolderInfo();
                folder.title = title;
                // A new folder is stored at cellX equal to the number of library folders so far:
                // with 3 folders it takes 3. Its id is set inside addItemToDatabase, before it is
                // used as the container below.
                addItemToDatabase(context, folder, Favorites.CONTAINER_APP_LIBRARY, 0, sAppLibraryFolders.size(), 0);
                synchronized (sBgDataModel) {
                    sAppLibraryFolders.put(folder.id, folder);
                }
            }
            for (AppInfo app : group.getValue()) {
                ShortcutInfo item = new ShortcutInfo(app);
                // Ranks continue after the folder's current contents: a folder holding 5 shortcuts
                // gives the next app rank 5, the one after rank 6.
                item.rank = folder.contents.size();
                addItemToDatabase(context, item, folder.id, 0, 0, 0);
                synchronized (sBgDataModel) {
                    folder.add(item);
                }
            }
        }
        // setPackage keeps the refresh broadcast inside this app.
        context.sendBroadcast(new Intent("action_refresh_library").setPackage(context.getPackageName()));
    }

    /**
     * After a change of the grid size, the desktop items of each page that no longer fit are packed onto the new
     * grid (the others keep their cells); what overflows a page goes on new pages. Moved items are stored.
     */
    private void reorderForGrid(Context context, ArrayList<ItemInfo> loaded) {
        // The live device profile decides the grid; without one, the desktop grid settings do.
        DeviceProfile grid = mApp.getDynamicGrid() != null ? mApp.getDynamicGrid().getDeviceProfile() : null;
        int columns = grid != null ? grid.numColumns : SettingData.getDesktopGridColumn(context);
        int rows = grid != null ? grid.numRows : SettingData.getDesktopGridRow(context);
        TreeMap<Long, ArrayList<ItemInfo>> pages = new TreeMap<>();
        for (ItemInfo item : loaded) {
            if (item.container != Favorites.CONTAINER_DESKTOP) continue;
            // Marks items whose span crosses the grid's right or bottom edge: with 4 columns an
            // item at cellX 3 with spanX 2 ends at 5 > 4 and is marked. Items that fit get the
            // flag set to false.
            item.requiresDbUpdate = item.cellX + item.spanX > columns || item.cellY + item.spanY > rows;
            pages.computeIfAbsent(item.screenId, k -> new ArrayList<>()).add(item);
        }
        boolean backedUp = false;
        // Pages come in ascending screen id order from the TreeMap; a page with no marked item
        // keeps every cell.
        for (ArrayList<ItemInfo> page : pages.values()) {
            ArrayList<ItemInfo> moving = new ArrayList<>();
            for (ItemInfo item : page) if (item.requiresDbUpdate) moving.add(item);
            if (moving.isEmpty()) continue;
            // the desktop as it stood on the old grid is kept as an automatic layout backup first
            if (!backedUp && getCallbacks() instanceof Launcher) new com.welrovan.os14.launcher.backup.LayoutBackupManager((Launcher) getCallbacks(), 0).createBackup();
            // Set even when no launcher is registered, so at most one backup is asked for per
            // call.
            backedUp = true;
            // The whole page goes to LayoutReorder, marked items and the rest; only the marked
            // items are written back afterward.
            new LayoutReorder(LayoutGravity.TOP_BOTTOM, columns, rows).reorder(page);
            for (ItemInfo item : moving) {
                // The item's own new fields are passed in, so the call stores the cells
                // LayoutReorder left in it.
                moveItemInDatabase(context, item, item.container, item.screenId, item.cellX, item.cellY);
            }
        }
    }

    /**
     * Builds one item from the cursor's current row, or returns null for an unknown type or an
     * intent URI that does not parse. getColumnIndexOrThrow throws IllegalArgumentException when a
     * column is missing.
     */
    private ItemInfo readItem(Context context, Cursor c) {
        int type = c.getInt(c.getColumnIndexOrThrow(Favorites.ITEM_TYPE));
        ItemInfo item;
        switch (type) {
            case Favorites.ITEM_TYPE_APPLICATION:
            case Favorites.ITEM_TYPE_SHORTCUT:
                ShortcutInfo shortcut = new ShortcutInfo();
                shortcut.itemType = type;
                String uri = c.getString(c.getColumnIndexOrThrow(Favorites.INTENT));
                try {
                    shortcut.intent = uri == null ? null : Intent.parseUri(uri, 0);
                } catch (URISyntaxException e) {
                    return null;
                }
                String iconPackage = c.getString(c.getColumnIndexOrThrow(Favorites.ICON_PACKAGE));
                String iconResource = c.getString(c.getColumnIndexOrThrow(Favorites.ICON_RESOURCE));
                // The icon resource is kept only when a resource name is stored; its package name
                // may still be null.
                if (iconResource != null) {
                    shortcut.iconResource = new Intent.ShortcutIconResource();
                    shortcut.iconResource.packageName = iconPackage;
                    shortcut.iconResource.resourceName = iconResource;
                }
                shortcut.customIcon = c.getInt(c.getColumnIndexOrThrow(Favorites.CUSTOM_ICON)) != 0;
                byte[] icon = c.getBlob(c.getColumnIndexOrThrow(Favorites.ICON));
                // A stored icon is decoded only for rows marked as having a custom icon.
                if (shortcut.customIcon && icon != null) shortcut.mIcon = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                if (shortcut.intent != null) shortcut.componentName = shortcut.intent.getComponent();
                // Only application rows without a decoded custom icon ask the icon cache, which
                // may also set the title; a non-null title column read further down replaces that
                // title.
                if (type == Favorites.ITEM_TYPE_APPLICATION && shortcut.componentName != null && shortcut.mIcon == null) {
                    mIconCache.getTitleAndIcon(shortcut, shortcut.componentName);
                }
                item = shortcut;
                break;
            case Favorites.ITEM_TYPE_FOLDER:
            case -4: // the private folder
                FolderInfo folder = new FolderInfo();
                folder.itemType = type;
                int options = c.getInt(c.getColumnIndexOrThrow(Favorites.OPTIONS));
                // Bit 0 of options is the expand flag and the higher bits are the expand style:
                // options 5 (binary 101) gives expandFolder true and expandStyle 2.
                folder.expandFolder = (options & 1) != 0;
                folder.expandStyle = options >> 1;
                folder.customIcon = c.getInt(c.getColumnIndexOrThrow(Favorites.CUSTOM_ICON)) != 0;
                icon = c.getBlob(c.getColumnIndexOrThrow(Favorites.ICON));
                if (folder.customIcon && icon != null) folder.bitmapIcon = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                item = folder;
                break;
            case Favorites.ITEM_TYPE_APPWIDGET:
            case Favorites.ITEM_TYPE_CUSTOM_APPWIDGET:
                LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(
                        c.getInt(c.getColumnIndexOrThrow(Favorites.APPWIDGET_ID)), type);
                String provider = c.getString(c.getColumnIndexOrThrow(Favorites.APPWIDGET_PROVIDER));
                // A null provider column leaves providerName unset.
                if (provider != null) widget.providerName = ComponentName.unflattenFromString(provider);
                item = widget;
                break;
            default:
                return null;
        }
        // The common columns are read after the type-specific ones, for every item type kept
        // above.
        item.id = c.getLong(c.getColumnIndexOrThrow(Favorites._ID));
        String title = c.getString(c.getColumnIndexOrThrow(Favorites.TITLE));
        if (title != null) item.title = title;
        item.container = c.getLong(c.getColumnIndexOrThrow(Favorites.CONTAINER));
        item.screenId = c.getLong(c.getColumnIndexOrThrow(Favorites.SCREEN));
        item.cellX = c.getInt(c.getColumnIndexOrThrow(Favorites.CELLX));
        item.cellY = c.getInt(c.getColumnIndexOrThrow(Favorites.CELLY));
        item.spanX = c.getInt(c.getColumnIndexOrThrow(Favorites.SPANX));
        item.spanY = c.getInt(c.getColumnIndexOrThrow(Favorites.SPANY));
        item.rank = c.getInt(c.getColumnIndexOrThrow(Favorites.RANK));
        if (item instanceof FolderInfo) {
            ((FolderInfo) item).isMostusefolder = FolderInfo.isMostUseFolder(context, item.id);
        }
        return item;
    }

    /** Stores a new item at the given place; its id is given at once, the row is written on the worker thread. */
    public static void addItemToDatabase(Context context, final ItemInfo item, long container, long screenId,
                                         int cellX, int cellY) {
        // The place is set before the values are built, so onAddToDatabase writes the new place.
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        LauncherProvider provider = LauncherAppState.getLauncherProvider();
        // The id comes from DatabaseHelper.generateNewItemId at once, so callers can use item.id,
        // for instance as a folder's container id, before the row is inserted; the provider's
        // insert then sees the _ID and raises its stored maximum.
        item.id = provider.mOpenHelper.generateNewItemId();
        final ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        values.put(Favorites._ID, item.id);
        final ContentResolver cr = context.getContentResolver();
        // The model gets the item before the row exists, so readers see it at once.
        synchronized (sBgDataModel) {
            sBgDataModel.addItem(item);
        }
        // Inserted inline when called on the loader thread, otherwise queued there behind earlier
        // writes.
        runOnWorkerThread(() -> cr.insert(Favorites.CONTENT_URI, values));
    }

    /** Stores a new place of an item. */
    public static void moveItemInDatabase(Context context, final ItemInfo item, long container, long screenId,
                                          int cellX, int cellY) {
        // The entry is removed before the fields change and added after, under one lock, so no
        // locked reader sees the item with only part of its new place.
        synchronized (sBgDataModel) {
            sBgDataModel.removeItem(item);
            item.container = container;
            item.screenId = screenId;
            item.cellX = cellX;
            item.cellY = cellY;
            sBgDataModel.addItem(item);
        }
        // The values are taken now, so later changes to the item do not alter this queued update.
        final ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        final ContentResolver cr = context.getContentResolver();
        final String[] args = {String.valueOf(item.id)};
        runOnWorkerThread(() -> cr.update(Favorites.CONTENT_URI, values, Favorites._ID + "=?", args));
    }

    /** Stores the changed fields (title...) of an item that is already stored. */
    public static void updateItemInDatabase(Context context, final ItemInfo item) {
        // Writes the row only; the in-memory model is not touched, so callers set the new fields
        // on the item object before calling.
        final ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        final ContentResolver cr = context.getContentResolver();
        final String[] args = {String.valueOf(item.id)};
        runOnWorkerThread(() -> cr.update(Favorites.CONTENT_URI, values, Favorites._ID + "=?", args));
    }

    public static void deleteItemFromDatabase(Context context, final ItemInfo item) {
        synchronized (sBgDataModel) {
            sBgDataModel.removeItem(item);
            FolderInfo folder = sBgDataModel.folders.get(item.container);
            // A shortcut is also taken out of the contents of the folder that holds it, when that
            // folder is in the model.
            if (folder != null && item instanceof ShortcutInfo) folder.contents.remove(item);
        }
        final ContentResolver cr = context.getContentResolver();
        final String[] args = {String.valueOf(item.id)};
        runOnWorkerThread(() -> cr.delete(Favorites.CONTENT_URI, Favorites._ID + "=?", args));
    }

    /** Deletes a folder and every item in it. */
    public static void deleteFolderContentsFromDatabase(Context context, final FolderInfo info) {
        synchronized (sBgDataModel) {
            sBgDataModel.removeItem(info);
            // The folder's shortcuts leave the model; the contents list of the FolderInfo itself
            // is left as it is.
            for (ShortcutInfo item : info.contents) sBgDataModel.removeItem(item);
        }
        final ContentResolver cr = context.getContentResolver();
        final String[] args = {String.valueOf(info.id)};
        runOnWorkerThread(() -> {
            // Two deletes: the folder's own row by _id, then every row whose container is the
            // folder's id.
            cr.delete(Favorites.CONTENT_URI, Favorites._ID + "=?", args);
            cr.delete(Favorites.CONTENT_URI, Favorites.CONTAINER + "=?", args);
        });
    }

    /** The shortcuts in the app library's folders. */
    public static ArrayList<ShortcutInfo> getAppLibraryShortcuts(Context context) {
        ArrayList<ShortcutInfo> result = new ArrayList<>();
        synchronized (sBgDataModel) {
            for (FolderInfo folder : sAppLibraryFolders) result.addAll(folder.contents);
        }
        return result;
    }

    /** Orders items by title as the user's language sorts, then by component. */
    public static Comparator<ItemInfo> getAppNameComparator() {
        // Collator.getInstance uses the default locale at the time the comparator is made.
        final Collator collator = Collator.getInstance();
        return (a, b) -> {
            // Null titles count as empty and titles are trimmed, so " Maps" and "Maps" tie; a tie
            // is broken by component name when both have one, otherwise the result stays 0.
            int result = collator.compare(a.title == null ? "" : a.title.toString().trim(),
                    b.title == null ? "" : b.title.toString().trim());
            if (result == 0 && a.componentName != null && b.componentName != null) {
                result = a.componentName.compareTo(b.componentName);
            }
            return result;
        };
    }

    private static long installTime(ItemInfo info) {
        return info instanceof AppInfo ? ((AppInfo) info).firstInstallTime : 0;
    }

    private static void runOnWorkerThread(Runnable r) {
        // Runs the task inline on the loader thread itself, so a write asked for during loading
        // lands before the next read; posting it there would queue it behind the running task.
        if (sWorkerThread.getThreadId() == Process.myTid()) r.run();
        else sWorker.post(r);
    }

    /** Hears the package broadcasts (LauncherAppState registers the model for them). */
    static android.content.IntentFilter packageFilter() {
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: URI; without this scheme the filter would match none
        // of them.
        filter.addDataScheme("package");
        return filter;
    }

    /** The apps picked in the drawer settings' folder row (ABCDrawerPrefActivity, request 34) are sent with this action. */
    static final String ACTION_DRAWER_ADD_FOLDER = "com.welrovan.os14.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT";

    /**
     * An app installed, updated, changed or removed: the app list, the drawer and the desktop follow (on the worker thread).
     * The drawer settings' picked apps (ACTION_DRAWER_ADD_FOLDER) become a drawer folder.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_DRAWER_ADD_FOLDER.equals(intent.getAction())) {
            // The app list arrives in the intent_key_apps extra; an empty or missing list does
            // nothing.
            ArrayList<ComponentName> apps = intent.getParcelableArrayListExtra("intent_key_apps");
            if (apps != null && !apps.isEmpty()) sWorker.post(() -> addDrawerFolder(apps));
            return;
        }
        // The package name is the URI's scheme-specific part: package:a.b gives a.b.
        String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        boolean removed = Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction());
        // an update sends REMOVED (replacing) before its ADDED: the apps stay
        if (pkg == null || pkg.isEmpty() || (removed && replacing)) return;
        // removed is true only for ACTION_PACKAGE_REMOVED; added and changed packages are both
        // handled as present.
        sWorker.post(() -> updatePackage(pkg, removed));
    }

    /**
     * Runs on the loader thread: refreshes the app list for one package, brings that package's
     * stored items in line, places new apps on the desktop and in the library, then posts the
     * changes to the launcher.
     */
    private void updatePackage(String pkg, boolean gone) {
        Context context = mApp.getContext();
        ArrayList<AppInfo> added = new ArrayList<>(), updated = new ArrayList<>(), removed = new ArrayList<>();
        // The package's cached icons are dropped first so the lookups below load fresh ones.
        mIconCache.remove(pkg);
        synchronized (mBgAllAppsList) {
            // AllAppsList fills added, updated and removed with the app entries that changed for
            // this package.
            mBgAllAppsList.updatePackage(context, pkg, gone, added, updated, removed);
            Collections.sort(mBgAllAppsList.data, getAppNameComparator());
            LauncherProvider.setFavoritedApps(context, mBgAllAppsList.data);
        }
        final ArrayList<ItemInfo> removedItems = new ArrayList<>(), addedItems = new ArrayList<>();
        final ArrayList<Long> newScreens = new ArrayList<>();
        synchronized (sBgDataModel) {
            // Iterates a copy because deleteItemFromDatabase removes entries from the model inside
            // the loop.
            for (ItemInfo item : new ArrayList<>(sBgDataModel.itemsIdMap.values())) {
                // Only application shortcuts are matched; other items of the package stay.
                if (!(item instanceof ShortcutInfo) || item.itemType != Favorites.ITEM_TYPE_APPLICATION) continue;
                ComponentName cn = ((ShortcutInfo) item).getTargetComponent();
                if (cn == null || !pkg.equals(cn.getPackageName())) continue;
                boolean stays = false;
                // An item stays only if its component is among the updated apps; otherwise,
                // including when the package is gone, its row and model entry are deleted.
                for (AppInfo app : updated) stays |= app.componentName.equals(cn);
                if (!stays) {
                    removedItems.add(item);
                    deleteItemFromDatabase(context, item);
                } else if (!((ShortcutInfo) item).customIcon) {
                    mIconCache.getTitleAndIcon((ShortcutInfo) item, cn);
                    updateItemInDatabase(context, item);
                }
            }
            // a new app goes on the desktop (as every app does at the first start), in the first free cell, unless
            // the desktop settings leave new apps to the drawer
            for (AppInfo app : added) {
                // break, not continue: the same answer holds for every added app, so the loop
                // stops at the first.
                if (context.getPackageName().equals(pkg) || !SettingData.isAddNewAppsIconToDesktop(context)) break;
                ShortcutInfo item = new ShortcutInfo(app);
                // Called inside the sBgDataModel lock, which findFreeDesktopCell relies on for its
                // reads.
                long[] place = findFreeDesktopCell(newScreens);
                addItemToDatabase(context, item, Favorites.CONTAINER_DESKTOP, place[0], (int) place[1], (int) place[2]);
                addedItems.add(item);
            }
        }
        // Runs after the lock is released; fillAppLibrary takes the locks it needs itself.
        if (!added.isEmpty()) fillAppLibrary(context);
        mHandler.post(() -> {
            Callbacks cb = getCallbacks();
            if (cb == null || LauncherAppState.INSTANCE.getNoCreate() != mApp) return;
            // Each bind runs only when its list of apps changed; removedItems goes to
            // bindAppsRemoved even when empty, as long as apps were removed.
            if (!removed.isEmpty()) cb.bindAppsRemoved(removedItems);
            if (!updated.isEmpty() && cb instanceof Launcher) new BindAppsUpdatedRunnable((Launcher) cb, updated).run();
            if (!added.isEmpty()) cb.bindAppsAdded(newScreens, new ArrayList<>(), addedItems, added);
        });
    }

    /** The picked apps become one stored folder of the drawer's pages; an open drawer shows it at once. */
    private void addDrawerFolder(ArrayList<ComponentName> apps) {
        Context context = mApp.getContext();
        FolderInfo folder = new FolderInfo();
        folder.title = context.getText(R.string.new_folder_name);
        // The folder is stored first so its id exists before its shortcuts use it as their
        // container.
        addItemToDatabase(context, folder, Favorites.CONTAINER_DRAWER, 0, 0, 0);
        for (ComponentName cn : apps) {
            ShortcutInfo item = new ShortcutInfo(cn, mIconCache);
            item.rank = folder.contents.size();
            // Each shortcut's cellX equals its rank, the count of shortcuts added before it: the
            // third app gets rank 2 and cellX 2.
            addItemToDatabase(context, item, folder.id, 0, item.rank, 0);
            synchronized (sBgDataModel) {
                folder.add(item);
            }
        }
        mHandler.post(() -> {
            // Posted to the main thread; nothing happens if no Launcher is registered by then.
            if (getCallbacks() instanceof Launcher) ((Launcher) getCallbacks()).refreshAllAppsView();
        });
    }

    /** The drawer's folders (stored with container CONTAINER_DRAWER). */
    public static ArrayList<FolderInfo> getDrawerFolders() {
        ArrayList<FolderInfo> result = new ArrayList<>();
        synchronized (sBgDataModel) {
            for (FolderInfo folder : sBgDataModel.folders) if (folder.container == Favorites.CONTAINER_DRAWER) result.add(folder);
        }
        return result;
    }

    /** The first free desktop cell {screen id, x, y}, page by page; a new page (put in newScreens) when all are full. */
    private long[] findFreeDesktopCell(ArrayList<Long> newScreens) {
        DeviceProfile grid = mApp.getDynamicGrid() != null ? mApp.getDynamicGrid().getDeviceProfile() : null;
        Context context = mApp.getContext();
        int columns = grid != null ? grid.numColumns : SettingData.getDesktopGridColumn(context);
        int rows = grid != null ? grid.numRows : SettingData.getDesktopGridRow(context);
        // Reads sBgDataModel without taking its lock; its one caller, updatePackage, holds it.
        ArrayList<Long> screens = new ArrayList<>(sBgDataModel.workspaceScreens);
        Collections.sort(screens);
        for (long screen : screens) {
            boolean[][] used = new boolean[columns][rows];
            for (ItemInfo item : sBgDataModel.workspaceItems) {
                if (item.container != Favorites.CONTAINER_DESKTOP || item.screenId != screen) continue;
                // Spans count as at least 1 and are cut at the grid edge, so an item at cellX 3
                // with spanX 2 on 4 columns marks only column 3.
                for (int x = item.cellX; x < Math.min(columns, item.cellX + Math.max(1, item.spanX)); x++) {
                    for (int y = item.cellY; y < Math.min(rows, item.cellY + Math.max(1, item.spanY)); y++) used[x][y] = true;
                }
            }
            // Cells are tried row by row, left to right: on a page whose top row is full, the
            // first cell of the second row, (0, 1), is returned.
            for (int y = 0; y < rows; y++) for (int x = 0; x < columns; x++) if (!used[x][y]) return new long[]{screen, x, y};
        }
        // A new page id one above the largest desktop screen id in the table or stored since; the
        // app takes its cell (0, 0).
        long screen = LauncherAppState.getLauncherProvider().mOpenHelper.generateNewScreenId();
        newScreens.add(screen);
        return new long[]{screen, 0, 0};
    }

    /** The launcher that receives this model's results, or null. */
    public Callbacks getCallbacks() {
        return mCallbacks == null ? null : mCallbacks.get();
    }

    private final com.welrovan.os14.launcher.mode.WidgetsModel mWidgetsModel = new com.welrovan.os14.launcher.mode.WidgetsModel();

    /** The widgets that can be put on the desktop, as last read. */
    public com.welrovan.os14.launcher.mode.WidgetsModel getWidgetModel() {
        return mWidgetsModel;
    }
}
