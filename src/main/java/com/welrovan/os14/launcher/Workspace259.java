/*
 * The new colour int is stored under the folder's id, handed to the expand layout when that is a
 * FolderExpandLayout, and the icon is redrawn; returning true lets the preference keep the value.
 */
package com.welrovan.os14.launcher;

import android.preference.Preference;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** The colour picked for a folder (Workspace25 action 124) is kept as the folder's background and shown. */
final class Workspace259 implements Preference.OnPreferenceChangeListener {
    final Object owner;
    final FolderIcon folderIcon;

    Workspace259(Object owner, FolderIcon folderIcon) {
        this.owner = owner;
        this.folderIcon = folderIcon;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        // value must be an Integer, and the folder's long id is narrowed to int for the setting.
        SettingData.setFolderExpandBgColor(folderIcon.getContext(), (int) folderIcon.getFolderInfo().id, (Integer) value);
        if (folderIcon.expandLayout instanceof FolderExpandLayout) ((FolderExpandLayout) folderIcon.expandLayout).setCustomColor((Integer) value);
        folderIcon.invalidate();
        return true;
    }
}
