/*
 * Handles the two-item dialog for an installed icon pack: item 0 applies the pack at position in
 * the MineIconPackView, and item 1 uninstalls the package pkg. Any other index only dismisses the
 * dialog, which happens after every click.
 */
package app.launcher.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.welrovan.theme.store.MineIconPackView;

import com.welrovan.os14.launcher.LauncherUtils;

public final class IconPackDialogClickListener implements DialogInterface.OnClickListener {
    public final MineIconPackView view;
    public final int position;
    public final String pkg;

    public IconPackDialogClickListener(MineIconPackView mineIconPackView, int i, String str) {
        this.view = mineIconPackView;
        this.position = i;
        this.pkg = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultType = MineIconPackView.DEFAULT_TYPE;
        MineIconPackView mineIconPackView = this.view;
        switch (i) {
            case 0:
                mineIconPackView.applyTheme(this.position);
                break;
            case 1:
                // The pack being removed is in use: switch to the first entry first
                if (TextUtils.equals(mineIconPackView.appliedPackage, this.pkg)) {
                    mineIconPackView.applyTheme(0);
                }
                // The uninstall comes after the switch to entry 0, so the view no longer points at
                // pkg when the pack is removed.
                LauncherUtils.uninstallApp(mineIconPackView.getContext(), this.pkg);
                break;
        }
        dialogInterface.dismiss();
    }
}
