/*
 * Handles clicks on three rows of the premium-features screen, picking the action by the mode
 * given at construction. Mode 0 opens a full-screen popup dialog, mode 1 opens the theme store
 * activity, and any other mode opens the launcher settings on the "dock" page. Every branch
 * returns false.
 */
package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.preference.Preference;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.store.SimpleStoreActivity;

/**
 * The activity passes 0 for the lock row, 1 for the theme row and 2 for the dock row.
 */
final class ABCPrimeFeaturesPrefActivity$5 implements Preference.OnPreferenceClickListener {
    public final int mode;
    final ABCPrimeFeaturesPrefActivity activity;

    public ABCPrimeFeaturesPrefActivity$5(ABCPrimeFeaturesPrefActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ABCPrimeFeaturesPrefActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultMode = ABCPrimeFeaturesPrefActivity.DEFAULT_MODE;

                // The new dialog is stored in activity.mDialog, so each click replaces the
                // reference left by the previous click.
                activity.mDialog = new Dialog(activity, R.style.AppCompatNoActionBar);
                activity.mDialog.setContentView(R.layout.fragment_toolbar_popup);

                ImageView img = activity.mDialog.findViewById(R.id.img_rating);

                TextView tv = activity.mDialog.findViewById(R.id.txt_title);
                tv.setText(R.string.mine_lock_desc);
                img.setBackgroundResource(R.drawable.kk_btn_locker);

                activity.mDialog.setCanceledOnTouchOutside(true);

                Window window = activity.mDialog.getWindow();
                // getAttributes hands back the window's own parameter object, so the x/y offsets
                // of 0 and 40 written here take effect when it is passed to
                // onWindowAttributesChanged just before show.
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.x = 0;
                wl.y = 40;
                activity.mDialog.onWindowAttributesChanged(wl);
                activity.mDialog.show();
                return false;

            case 1:
                Intent intent = new Intent(activity, SimpleStoreActivity.class);
                activity.startActivity(intent);
                return false;
            default:
                LauncherSetting.startLauncherSetting(activity,
                        "dock", false);
                return false;
        }
    }
}
