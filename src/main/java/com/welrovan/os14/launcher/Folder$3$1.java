/*
 * Reacts to a changed preference value, with the mode set at construction picking the branch. Mode
 * 0 casts its target to Folder$2 and stores a new folder background color. When neither
 * Folder.IS_S10_FOLDER nor Folder.IS_IOS_FOLDER is set, it also picks a white or black icon label
 * color. Any other mode casts the target to AppsCustomizeTabHost and reads the value as a drawer
 * orientation string, then updates the color-sort toggle, the saved sort and orientation, the nav
 * bar insert and the apps pane. Both branches return true, so the preference always accepts the
 * value.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.welrovan.os14.launcher.setting.data.SettingData;

import androidx.core.graphics.ColorUtils;

final class Folder$3$1 implements Preference.OnPreferenceChangeListener {
    public final int mode;
    /**
     * Declared as a click listener but cast to Folder$2 or AppsCustomizeTabHost depending on the
     * mode, so a target of the wrong type throws ClassCastException.
     */
    final View.OnClickListener this$1;

    public Folder$3$1(int mode, View.OnClickListener onClickListener) {
        this.mode = mode;
        this.this$1 = onClickListener;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        switch (this.mode) {
            case 0:
                // A color equal to the saved one writes nothing. The value must be an Integer, or
                // the cast throws.
                if (SettingData.getFolderBackgroundColor(((Folder$2) this.this$1).this$0.getContext()) != ((Integer) obj).intValue()) {
                    SettingData.setFolderBackgroundColor(((Folder$2) this.this$1).this$0.getContext(), (Integer) obj);
                    SettingData.setFolderPreviewBackgroundColor(((Folder$2) this.this$1).this$0.getContext(), (Integer) obj);
                    if (!Folder.IS_S10_FOLDER && !Folder.IS_IOS_FOLDER) {
                        // Alpha is forced to 255 because ColorUtils.calculateContrast throws
                        // IllegalArgumentException for a translucent background.
                        int n = ColorUtils.setAlphaComponent((Integer) obj, 255);
                        // The label takes whichever of white or opaque black contrasts more. For
                        // example, yellow 0xFFFFFF00 gives about 1.07 against white and 19.6
                        // against black, so black is stored; a tie also gives black.
                        SettingData.setFolderIconLabelColor(((Folder$2) this.this$1).this$0.getContext(), (float) ColorUtils.calculateContrast(Color.WHITE, n) > ((float) ColorUtils.calculateContrast(ViewCompat.MEASURED_STATE_MASK, n)) ? Color.WHITE : ViewCompat.MEASURED_STATE_MASK);
                    }
                }
                return true;
            default: {
                boolean equals = obj.equals("N Style");
                AppsCustomizeTabHost appsCustomizeTabHost = (AppsCustomizeTabHost) this.this$1;
                // Color sort is switched on only when the new value is "N Style", the saved sort
                // is 5, and the launcher model is neither of the two plugin packages.
                if (equals && SettingData.getAppsSort(appsCustomizeTabHost.getContext()) == 5
                        && !SettingData.getLauncherModel(appsCustomizeTabHost.getContext()).equals("com.welrovan.os14.launcher.s10.plugin")
                        && !SettingData.getLauncherModel(appsCustomizeTabHost.getContext()).equals("com.welrovan.os14.launcher.os.plugin")) {
                    AppsCustomizeTabHost.setColorSortEnabled(appsCustomizeTabHost, true);
                } else {
                    AppsCustomizeTabHost.setColorSortEnabled(appsCustomizeTabHost, false);
                }
                // If the value leaves both "N Style" and "Horizontal" while sort 5 is saved, the
                // sort is reset to 0 and the off icon is shown.
                if (appsCustomizeTabHost.mColorSortView != null && SettingData.getAppsSort(appsCustomizeTabHost.getContext()) == 5
                        && !obj.equals("N Style") && !obj.equals("Horizontal")) {
                    appsCustomizeTabHost.mColorSortView.setImageResource(R.drawable.color_sort_off);
                    SettingData.setAppsSort(appsCustomizeTabHost.getContext(), 0);
                }
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                SettingData.setDrawerOrientation(appsCustomizeTabHost.getContext(), (String) obj);
                if (appsCustomizeTabHost.mNavBar != null && AppsCustomizeTabHost.getInsertView(appsCustomizeTabHost) != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) appsCustomizeTabHost.mNavBar.getLayoutParams();
                    DisplayMetrics displayMetrics = appsCustomizeTabHost.getContext().getResources().getDisplayMetrics();
                    // The sort is read again after any reset above. The nav bar height gets 50dp
                    // added only for sort 5 with "N Style": a 120px bar at density 3 gives 120 +
                    // 150 = 270px, and otherwise stays 120.
                    int i = SettingData.getAppsSort(appsCustomizeTabHost.getContext()) == 5 && obj.equals("N Style")
                            ? DynamicGrid.pxFromDp(50.0f, displayMetrics)
                            : DynamicGrid.pxFromDp(0.0f, displayMetrics);
                    AppsCustomizeTabHost.getInsertView(appsCustomizeTabHost).setInsert(layoutParams.height + i);
                }
                appsCustomizeTabHost.mAppsCustomizePane.refreshAppsViewAfterChangeOrientation();
                appsCustomizeTabHost.mAppsCustomizePane.refreshAppsViewAfterChangeSort();
                return true;
            }
        }
    }
}
