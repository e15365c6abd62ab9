/*
 * Keeps one folder's shortcuts in an ordered list and writes its look to the database. The static
 * helpers keep marked folder ids as decimal strings in two shared-preference string sets, one for
 * most-used folders and one for toolbox folders. When the folder is saved, onAddToDatabase stores
 * the expand flag and style together in one options value, and also stores the custom icon.
 */
package com.welrovan.os14.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** A folder of the desktop or the dock and the shortcuts it holds. */
public class FolderInfo extends ItemInfo {
    private static final String PREF_MOST_USE_FOLDERS = "pref_most_use_folder_keys";
    private static final String PREF_TOOLBOX_FOLDERS = "pref_toolbox_folder_keys";

    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    /** The folder icon shows its first items as a grid (FolderExpandLayout), in style expandStyle. */
    public boolean expandFolder;
    public int expandStyle;
    public boolean customIcon;
    public Bitmap bitmapIcon;
    public boolean isMostusefolder;

    public FolderInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_FOLDER;
    }

    public void add(ShortcutInfo item) {
        contents.add(item);
    }

    public void remove(ShortcutInfo item) {
        remove(item, false);
    }

    public void remove(ShortcutInfo item, boolean animate) {
        contents.remove(item);
    }

    public static void addMostUseFolderKey(Context context, long folderId) {
        addKey(context, PREF_MOST_USE_FOLDERS, folderId);
    }

    public static void addToolboxFolderKey(Context context, long folderId) {
        addKey(context, PREF_TOOLBOX_FOLDERS, folderId);
    }

    static boolean isMostUseFolder(Context context, long folderId) {
        // Looks the id up as a decimal string, the same form addKey writes, so folderId 42 matches
        // the stored "42".
        return Utilities.getPrefs(context).getStringSet(PREF_MOST_USE_FOLDERS, new HashSet<>())
                .contains(String.valueOf(folderId));
    }

    private static void addKey(Context context, String pref, long folderId) {
        // Copies the stored set before adding to it, because the set returned by getStringSet must
        // not be changed in place; adding an id that is already there leaves the set as it was.
        Set<String> keys = new HashSet<>(Utilities.getPrefs(context).getStringSet(pref, new HashSet<>()));
        keys.add(String.valueOf(folderId));
        Utilities.getPrefs(context).edit().putStringSet(pref, keys).apply();
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        // Bit 0 holds expandFolder and the higher bits hold expandStyle: with the flag on and
        // style 2 this gives 1 | (2 << 1) = 5.
        values.put(LauncherSettings.Favorites.OPTIONS, (expandFolder ? 1 : 0) | (expandStyle << 1));
        ShortcutInfo.putIcon(values, customIcon, bitmapIcon);
    }
}
