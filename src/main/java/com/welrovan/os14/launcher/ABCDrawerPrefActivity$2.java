/*
 * Handles clicks on several settings preferences, and the type code given at construction picks
 * the behaviour. Types 0 to 2 expect the owner to be an ABCDrawerPrefActivity. Type 0 opens the
 * portrait grid dialog, type 1 starts the app chooser for drawer folders, and type 2 builds and
 * fills the drawer icon scale dialog. Any other type expects a HideAppsSettingActivity and turns
 * its lock checkbox back off when no unlock pattern has been saved. Every branch returns false.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.preference.Preference;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

import java.util.ArrayList;

import compat.ReceiverCompat;
import app.dialog.PrefClickListener;

final class ABCDrawerPrefActivity$2 implements Preference.OnPreferenceClickListener {
    /**
     * Selects the branch in onPreferenceClick; ABCDrawerPrefActivity passes 0, 1 and 2.
     */
    public final int type;
    /**
     * The owning screen, cast in each branch to the subclass that branch needs, so a type paired
     * with the wrong screen fails with ClassCastException on click.
     */
    final BaseSettingActivity this$0;

    public ABCDrawerPrefActivity$2(BaseSettingActivity baseSettingActivity, int i) {
        this.type = i;
        this.this$0 = baseSettingActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.type) {
            case 0:
                ABCDrawerPrefActivity.showPortraitGridDialog((ABCDrawerPrefActivity) this.this$0, (ABCDrawerPrefActivity) this.this$0);
                return false;
            case 1:
                // The chooser starts from an empty selection list.
                ArrayList arrayList = new ArrayList();
                ABCDrawerPrefActivity abcDrawerPrefActivity = (ABCDrawerPrefActivity) this.this$0;
                ABCChoseAppsActivity.startActivityForComponentNameResult(abcDrawerPrefActivity, arrayList, abcDrawerPrefActivity.getString(R.string.desktop_hide_apps));
                return false;
            case 2:
                ABCDrawerPrefActivity abcDrawerPrefActivity2 = (ABCDrawerPrefActivity) this.this$0;
                Preference iconScalePref = ABCDrawerPrefActivity.getIconScalePref(abcDrawerPrefActivity2);
                // The dialog is shown first and its views are then looked up in the window's decor
                // view; the OK handler is given the icon scale preference.
                View decorView = new MaterialAlertDialogBuilder(abcDrawerPrefActivity2).setTitle(R.string.drawer_icon_scale).setView(R.layout.drawer_icon_scale_dialog).setPositiveButton(R.string.ok, new PrefClickListener(abcDrawerPrefActivity2, 1, iconScalePref, abcDrawerPrefActivity2)).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).show().getWindow().getDecorView();
                IconScaleSeekBar iconScaleSeekBar = (IconScaleSeekBar) decorView.findViewById(R.id.pref_drawer_icon_scale_dialog_scale);
                iconScaleSeekBar.setMax(100);
                iconScaleSeekBar.setProgressDrawable(ReceiverCompat.getDrawable(abcDrawerPrefActivity2, R.drawable.seekbar_progress_holo_light));
                // Reads the landscape or portrait scale according to the application's current
                // orientation and turns it into a whole percentage, e.g. 1.0 becomes 100.
                int iconScale = (int) ((LauncherApplication.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? SettingData.getDrawerIconScaleLand(abcDrawerPrefActivity2) : SettingData.getDrawerIconScalePort(abcDrawerPrefActivity2)) * 100.0f);
                // With the max of 100 set above, the step is 12, so the bar is split into eight
                // steps.
                int step = iconScaleSeekBar.getMax() / 8;
                // Each 10 points above 60 adds one step: 100% gives (100 - 60) / 10 * 12 = 48, and
                // 140% gives 8 * 12 = 96.
                int progress = (iconScale - 60) / 10 * step;
                // Values within half a step of either end snap to it: anything up to 6, including
                // the negatives from scales under 60%, becomes 0, and 96 is above 94, so 140%
                // becomes 100.
                if (progress <= step / 2) {
                    progress = 0;
                } else if (progress > iconScaleSeekBar.getMax() - (step / 2)) {
                    progress = iconScaleSeekBar.getMax();
                }
                iconScaleSeekBar.setProgress(progress);
                // A progress-available value is set only when the desktop grid has more than five
                // rows, and it grows with how far rows exceed columns: two or more gives 160,
                // exactly one gives 100, otherwise 80.
                int desktopGridRow = SettingData.getDesktopGridRow(abcDrawerPrefActivity2.getApplicationContext());
                if (desktopGridRow > 5) {
                    int rowsMinusColumns = desktopGridRow - SettingData.getDesktopGridColumn(abcDrawerPrefActivity2.getApplicationContext());
                    if (rowsMinusColumns >= 2) {
                        iconScaleSeekBar.setProgressAvailable(160);
                    } else if (rowsMinusColumns == 1) {
                        iconScaleSeekBar.setProgressAvailable(100);
                    } else {
                        iconScaleSeekBar.setProgressAvailable(80);
                    }
                }
                ((TextView) decorView.findViewById(R.id.pref_drawer_icon_scale_dialog_scale_tv)).setText(iconScale + "%");
                // From here on the label follows the bar as progress + 40.
                iconScaleSeekBar.setOnSeekBarChangeListener(new DrawerIconScaleSeekListener(abcDrawerPrefActivity2, decorView));
                return false;
            default:
                HideAppsSettingActivity hideAppsSettingActivity = (HideAppsSettingActivity) this.this$0;
                // A checked lock with no saved unlock pattern is not kept: notice dialog 101 is
                // shown and the checkbox is turned back off.
                if (HideAppsSettingActivity.getLockPref(hideAppsSettingActivity).isChecked() && TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(hideAppsSettingActivity))) {
                    LauncherSetting.showNoticesPrefDialog(hideAppsSettingActivity, 101);
                    HideAppsSettingActivity.getLockPref(hideAppsSettingActivity).setChecked(false);
                }
                return false;
        }
    }
}
