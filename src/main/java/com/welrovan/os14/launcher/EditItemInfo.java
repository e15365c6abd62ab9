package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;


import java.util.ArrayList;
import java.util.List;

import fb.IconHolder;

/**
 * The icon edit dialog of a desktop item (long-press menu "edit" of a folder): it shows the item's icon and the
 * icon sources to pick from, the launcher itself (its own icon back) and every installed icon pack. A pick goes to
 * Launcher17 (through EditItemInfo2): the launcher resets the icon, a pack opens ChangeIconSelectActivity, whose
 * icon comes back to the launcher under request code 16 (setIcon).
 */
public class EditItemInfo {
    private final Launcher mLauncher;
    private final View mView;
    private ItemInfo mInfo;

    public EditItemInfo(Launcher launcher, View view) {
        mLauncher = launcher;
        mView = view;
    }

    public static Activity getActivity(EditItemInfo edit) {
        return edit.mLauncher;
    }

    /** The item shows and keeps its own icon again. */
    public static void resetIcon(EditItemInfo edit) {
        edit.apply(null);
    }

    /** The icon picked from a pack (request code 16) becomes the item's icon. */
    void setIcon(Bitmap icon) {
        if (icon != null) apply(icon);
    }

    private void apply(Bitmap icon) {
        if (mInfo instanceof FolderInfo) {
            FolderInfo folder = (FolderInfo) mInfo;
            folder.customIcon = icon != null;
            folder.bitmapIcon = icon;
        } else if (mInfo instanceof ShortcutInfo) {
            ShortcutInfo shortcut = (ShortcutInfo) mInfo;
            shortcut.customIcon = icon != null;
            if (icon != null) shortcut.mIcon = icon;
        }
        if (mInfo != null) LauncherModel.updateItemInDatabase(mLauncher, mInfo);
        ImageView image = mView instanceof FolderIcon ? ((FolderIcon) mView).mPreviewBackground : null;
        if (image != null) {
            if (icon != null) image.setImageBitmap(icon);
            else image.setImageDrawable(((FolderIcon) mView).mPreview);
        }
    }

    /** Shows info's icon (bitmap) with the icon sources to choose from. */
    public void showEditIconDialog(ItemInfo info, Bitmap bitmap) {
        mInfo = info;
        PackageManager pm = mLauncher.getPackageManager();
        List<IconHolder> sources = new ArrayList<>();
        IconHolder self = new IconHolder();
        self.packageName = mLauncher.getPackageName();
        self.appName = String.valueOf(mLauncher.getApplicationInfo().loadLabel(pm));
        sources.add(self);
        for (ResolveInfo ri : pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            IconHolder pack = new IconHolder();
            pack.packageName = ri.activityInfo.packageName;
            pack.appName = String.valueOf(ri.loadLabel(pm));
            sources.add(pack);
        }
        String[] names = new String[sources.size()];
        for (int i = 0; i < names.length; i++) names[i] = sources.get(i).appName;
        ImageView preview = new ImageView(mLauncher);
        preview.setImageBitmap(bitmap);
        Launcher17 pick = new Launcher17(new EditItemInfo2(this));
        new androidx.appcompat.app.AlertDialog.Builder(mLauncher).setCustomTitle(preview)
                .setItems(names, (d, which) -> pick.event(sources.get(which))).show();
    }
}
