/*
 * Builds and shows a dialog for one dock item that chooses what a swipe up and a swipe down on
 * that item do. Saved choices are parsed from a "::"-separated setting of five-field groups into
 * public per-direction fields (list position, app string, shortcut intent URI), and the two
 * buttons show a label for each current choice. The button click listeners and the positive-button
 * listener are given this object, and the positive listener also receives the parsed array.
 * setRestartDockUporDonw makes the next showDockGesturesDialog keep the field values instead of
 * reloading them from settings.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

import java.net.URISyntaxException;

public final class DockGesturesInfo {
    /**
     * Created in showDockGesturesDialog; until then both setter methods do nothing because they
     * check it for null.
     */
    private ArrayAdapter<CharSequence> adapter;
    private final LayoutInflater layoutInflater;
    private final Launcher mLauncher;
    private final ItemInfo mInfo;
    public android.widget.Button dockSwipeDownSpinner;
    public android.widget.Button dockSwipeUpSpinner;
    /**
     * Position in the dock_swipe_item_list array; 0 is the default and is also used when a stored
     * gesture string cannot be parsed.
     */
    public int upSpinnerSwitch = 0 ;
    public int downSpinnerSwitch = 0 ;
    public String upLauncherApp = null;
    public String downLauncherApp = null;
    public String upShortcutIntent = null;
    public String downShortcutIntent = null;
    /**
     * Set by setRestartDockUporDonw and cleared at the end of every showDockGesturesDialog, so it
     * affects only one opening.
     */
    private boolean isRestartDockUporDonw = false;
    AlertDialog mAlertDialog;

    public DockGesturesInfo(Launcher launcher, ItemInfo info) {
        this.mLauncher = launcher;
        this.mInfo = info;
        this.layoutInflater = (LayoutInflater)
                mLauncher.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Resolves a button label for list position p. Position 6 uses the third ";"-separated piece
     * of the app string, for example "a;b;Mail" gives "Mail". Position 7 uses the
     * "shortcut_extra_name" extra of the parsed intent URI. Every other case uses the adapter
     * entry at p.
     */
    private CharSequence getUpOrDownText(int p , boolean isUp ){
        String upLauncherAppLS = null;
        String upShortcutIntentLS = null;
        if (isUp){
            upLauncherAppLS = upLauncherApp ;
            upShortcutIntentLS = upShortcutIntent;
        } else {
            upLauncherAppLS = downLauncherApp ;
            upShortcutIntentLS = downShortcutIntent ;
        }

        CharSequence item = null;
        if (p == 6){
            String[] strinTemp = null;
            if(null !=  upLauncherAppLS )
                strinTemp = upLauncherAppLS.split(";");
            // The default "null_string" contains no ";", so it splits into one piece and the
            // generic list entry is used.
            if ( strinTemp != null && strinTemp.length >1 ){
                item = strinTemp[2];
            } else {
                item = adapter.getItem(p);
            }
        } else if ( p == 7 ){

            try {
                // The default value is the URI of a plain intent for Launcher, which has no name
                // extra, so that also falls back to the list entry.
                Intent intent = Intent.parseUri(upShortcutIntentLS, 0);
                String name = intent.getStringExtra("shortcut_extra_name");
                if (name == null) {
                    item = adapter.getItem(p);
                } else {
                    item = name ;
                }

            } catch (URISyntaxException e) {

                // On a bad URI the list entry is used; an out-of-range position leaves item null.
                try {
                    item = adapter.getItem(p);
                } catch (IndexOutOfBoundsException ee ) {

                }
            }

        } else {
            item = adapter.getItem(p);
        }
        return item ;
    }


    public void setDockSwipeDownSpinner(int p) {

        if (null != adapter) {
            CharSequence item = getUpOrDownText(p,  false);

            dockSwipeDownSpinner.setText(item);
        }
    }
public void setDockSwipeUpSpinner(int p) {

        if (null != adapter) {
            CharSequence item = getUpOrDownText(p,  true);
            // A null label makes the method retry with position 0, the first list entry.
            if (null != item ) {

                dockSwipeUpSpinner.setText(item);
            }else {
                setDockSwipeUpSpinner(0);
            }
        }
    }

public void setRestartDockUporDonw(){
    isRestartDockUporDonw = true;
}

public void showDockGesturesDialog (){

        ViewGroup viewGroup = (ViewGroup) layoutInflater
                .inflate(R.layout.dialog_dock_guestures, null);

        TextView dockGesturesDownBT = viewGroup.findViewById(R.id.dock_gestures_down_btn);
        TextView dockGesturesUpBT = viewGroup.findViewById(R.id.dock_gestures_up_btn);

        // In night mode both gesture icons are replaced with their night drawables.
        if (SettingData.getNightModeEnable(mLauncher)) {
            Drawable downNightIcon = mLauncher.getResources().getDrawable(R.drawable.dock_gestures_down_night);
            dockGesturesUpBT.setCompoundDrawablesWithIntrinsicBounds(null,
                    mLauncher.getResources().getDrawable(R.drawable.dock_gestures_up_night), null, null);
            dockGesturesDownBT.setCompoundDrawablesWithIntrinsicBounds(null, downNightIcon, null, null);
        }


        MaterialAlertDialogBuilder builder = Utilities.generateMDBuilder(mLauncher);
        builder.setView(viewGroup);
        // The item title is used when it is set; otherwise the fallback title depends on whether
        // the item is a folder.
        if (mInfo instanceof FolderInfo) {
            if (mInfo.title != null && !mInfo.title.equals("")) {
                builder.setTitle(mInfo.title );
            } else {
                builder.setTitle(R.string.folder_info);
            }
        } else {
            if (mInfo.title != null && !mInfo.title.equals("")) {
                builder.setTitle(mInfo.title);
            } else {
                builder.setTitle(R.string.application_info);
            }
        }


        dockSwipeUpSpinner = (android.widget.Button) viewGroup.findViewById(R.id.dock_swipe_up_spinner);
        dockSwipeDownSpinner = (android.widget.Button) viewGroup.findViewById(R.id.dock_swipe_down_spinner);
        // The adapter has to exist before any setter below runs; otherwise every setter call in
        // this method would do nothing.
        adapter  = ArrayAdapter.createFromResource(
                mLauncher, R.array.dock_swipe_item_list, android.R.layout.simple_spinner_item);


        // Example stored value: "12::3::2::app::uri::12::4::0::null_string::uri2::" splits into
        // one up group and one down group for item 12.
        final String dockAppUpAndDown = SettingData.getDockAppUpAndDown(mLauncher);
        String[] strS = null;
        if (dockAppUpAndDown != null)
            strS = dockAppUpAndDown.split("::");
        // On a restart the fields set before reopening are shown as they are; nothing is read from
        // settings.
        if (isRestartDockUporDonw){
            setDockSwipeUpSpinner(upSpinnerSwitch );
            setDockSwipeDownSpinner(downSpinnerSwitch);
        }else {
            // Defaults are set first, so a direction with no stored group keeps position 0 and the
            // default strings.
            upSpinnerSwitch = 0;
            downSpinnerSwitch = 0;
            upLauncherApp = "null_string";
            downLauncherApp = "null_string";

            upShortcutIntent = (new Intent(mLauncher, Launcher.class)).toURI();
            downShortcutIntent = (new Intent(mLauncher, Launcher.class)).toURI();
            if (null != strS) {
                final String infoId = "" + mInfo.id;
                if (infoId != null) {

                    // Labels are set from the defaults before the loop, so a direction without a
                    // stored entry still shows a label.
                    setDockSwipeUpSpinner(upSpinnerSwitch);
                    setDockSwipeDownSpinner(downSpinnerSwitch);
                    // entries are stored as groups of five: id, direction, gesture, app, shortcut intent
                    for (int i = 0; i < strS.length; i = i + 5) {
                        String id = strS[i];
                        if (id.equals(infoId)) {
                            int switchValue = UIUtil.switchGuestureStringToInt(strS[i + 2]);
                            if (switchValue == -1) {
                                switchValue = 0;
                            }
                            // Direction "3" is the swipe up and "4" is the swipe down, the same
                            // codes the positive listener writes.
                            if (strS[i + 1].equals("3")) {
                                upSpinnerSwitch = switchValue;
                                upLauncherApp = strS[i + 3];
                                upShortcutIntent = strS[i + 4];
                                setDockSwipeUpSpinner(upSpinnerSwitch);
                            } else if (strS[i + 1].equals("4")) {
                                downSpinnerSwitch = switchValue;
                                downLauncherApp = strS[i + 3];
                                downShortcutIntent = strS[i + 4];
                                setDockSwipeDownSpinner(downSpinnerSwitch);
                            }
                        }
                    }

                }
            }else {
                setDockSwipeUpSpinner(0);
                setDockSwipeDownSpinner(0);
            }
        }

        // Cleared here so that the next opening reloads from settings unless the flag is set
        // again.
        isRestartDockUporDonw = false;

        dockSwipeUpSpinner.setOnClickListener(new Hotseat$3(this,2));

        dockSwipeDownSpinner.setOnClickListener(new Hotseat$2(this,2));

        builder.setNegativeButton(R.string.cancel_action, new CancelClickListener(DockGesturesInfo.this,1));
        // The array parsed above is handed over so the positive listener can keep the other items'
        // groups when it saves.
        builder.setPositiveButton(R.string.yes, new DockGesturesInfoClickListener( DockGesturesInfo.this , strS ));

        mAlertDialog = builder.create();
        mAlertDialog.show();

    }

    /**
     * Clears the launcher's reference to the active dialog helper before closing the dialog.
     */
    public static void dismissDialog(DockGesturesInfo info, DialogInterface dialog) {
        final Launcher launcher = info.mLauncher;
        if (null != launcher.dockGesturesInfo) {
            launcher.dockGesturesInfo = null;
        }
        dialog.dismiss();
    }

    public static ItemInfo getInfo(DockGesturesInfo info) {
        return info.mInfo;
    }

    public static Launcher getLauncher(DockGesturesInfo info) {
        return info.mLauncher;
    }
}
