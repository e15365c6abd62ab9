/*
 * Handles the positive button of the dock gesture dialog by rewriting the stored gesture string.
 * Each five-field group from the array parsed when the dialog opened is copied unless it belongs
 * to this item with direction "3" or "4". Then two new groups are appended from the dialog
 * helper's current up and down fields, and the whole string is saved. The save also sets the
 * gesture-dock flag, and afterwards the launcher's reference is cleared and the dialog is
 * dismissed.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;

final class DockGesturesInfoClickListener implements DialogInterface.OnClickListener {
    final DockGesturesInfo outer ;
    /**
     * This is the array parsed when the dialog opened; the stored setting is not read again at
     * click time.
     */
    final String[] strS ;

    public DockGesturesInfoClickListener(DockGesturesInfo info, String[] strS) {
       this.outer = info ;
       this.strS = strS ;
    }

    /**
     * Appends the up group and then the down group, each as id, direction, position, app, intent.
     * Every field is followed by "::", so a saved string ends with "::". String.split drops the
     * trailing empty piece, which keeps later reads aligned in groups of five. Example for item 12
     * with swipe up at position 2: "12::3::2::null_string::<uri>::".
     */
    private void saveSetPrf(StringBuffer stringBuffer) {
        if (outer.upSpinnerSwitch != 0 || outer.downSpinnerSwitch != 0) {
            BitmapDrawable backgroundIconB = Launcher.sBackgroundIconBelow;
        }
        BitmapDrawable backgroundIconB = Launcher.sBackgroundIconBelow;
        // The flag is set on every save, even when both positions are 0.
        SettingData.setDockIsGuesturesDock(DockGesturesInfo.getLauncher(outer), true);

        stringBuffer.append( DockGesturesInfo.getInfo(outer).id);
        stringBuffer.append("::");
        stringBuffer.append(3);
        stringBuffer.append("::");
        stringBuffer.append(outer.upSpinnerSwitch);
        stringBuffer.append("::");
        stringBuffer.append( outer.upLauncherApp );
        stringBuffer.append("::");
        stringBuffer.append(  outer.upShortcutIntent );
        stringBuffer.append("::");

        stringBuffer.append(DockGesturesInfo.getInfo(outer).id);
        stringBuffer.append("::");
        stringBuffer.append(4);
        stringBuffer.append("::");
        stringBuffer.append(outer.downSpinnerSwitch);
        stringBuffer.append("::");

        stringBuffer.append(outer.downLauncherApp);
        stringBuffer.append("::");

        stringBuffer.append(outer.downShortcutIntent);
        stringBuffer.append("::");


        String dockAppUpAndDown = stringBuffer.toString();

        SettingData.setDockAppUpAndDown(DockGesturesInfo.getLauncher(outer), dockAppUpAndDown);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {


        ItemInfo mInfo = DockGesturesInfo.getInfo(outer);
        if (null != strS) {
            // Holds the start offsets of this item's up and down groups as strings, to be matched
            // during the copy pass.
            ArrayList<String> index = new ArrayList<>();
            final String infoId = "" + mInfo.id;
            // collect the entries of this item so they are replaced by the new values
            for (int i =0; i < strS.length;i = i+5 ) {

                String id = strS[i];
                if (id.equals(infoId)) {
                    if (strS[i+1].equals("3")) {
                        index.add(i + "");
                    } else if (strS[i+1].equals("4")) {
                        index.add(i + "");
                    }
                }
            }

            StringBuffer stringBuffer = new StringBuffer();
            BitmapDrawable backgroundIcon = Launcher.sBackgroundIconBelow;
            // Second pass: groups whose offset was not recorded above are copied unchanged, so
            // other items keep their settings.
            for (int i = 0; i < strS.length; i = i + 5) {

                Boolean isHaveb = false;
                for (int j = 0; j < index.size(); j++) {
                    if (index.get(j).equals(i + "")) {
                        isHaveb = true;
                    }
                }
                if (!isHaveb && strS.length >= 5) {
                    if (!strS[i+2].equals("0")) {
                        BitmapDrawable entryBackgroundIcon = Launcher.sBackgroundIconBelow;
                    }

                    stringBuffer.append(strS[i]);
                    stringBuffer.append("::");
                    stringBuffer.append(strS[i+1]);
                    stringBuffer.append("::");
                    stringBuffer.append(strS[i+2]);
                    stringBuffer.append("::");
                    stringBuffer.append(strS[i+3]);
                    stringBuffer.append("::");
                    stringBuffer.append(strS[i+4]);
                    stringBuffer.append("::");
                }
            }
            saveSetPrf(stringBuffer);
        } else {

            // With no stored string the saved value holds only this item's two groups.
            saveSetPrf(new StringBuffer());

        }
        // Clears the launcher's reference in the same way as DockGesturesInfo.dismissDialog, then
        // closes the dialog.
        Launcher launcher = DockGesturesInfo.getLauncher(outer);
        if (null != launcher.dockGesturesInfo) {
            launcher.dockGesturesInfo = null;
        }
        dialog.dismiss();

    }
}
