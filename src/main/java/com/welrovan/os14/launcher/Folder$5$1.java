/*
 * Shared preference-change listener whose mode, fixed at construction, picks both the action and
 * the type the stored target is cast to. Mode 0 handles the folder background color for a
 * Folder$2. Modes 1 and 2 update drawer preferences on a DrawerPrefChangeListener or an
 * ABCDrawerPrefActivity. Mode 3 saves a drawer icon color for an AppsCustomizeTabHost$10, while
 * mode 4 and the default apply a new apps sort value for an AppsCustomizeTabHost or an
 * AppsCustomizeTabHost$3. Every branch ends at return true, and a target that doesn't match its
 * mode throws ClassCastException.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

import androidx.core.graphics.ColorUtils;

import java.util.Objects;

final class Folder$5$1 implements Preference.OnPreferenceChangeListener {
    public final int mode;
    final Object this$1;

    public Folder$5$1(Object target, int mode) {
        this.mode = mode;
        this.this$1 = target;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        Object target = this.this$1;
        switch (this.mode) {
            case 0:
                // Same as Folder$3$1 mode 0.
                Folder$2 this$1 = (Folder$2) target;
                if (SettingData.getFolderBackgroundColor(this$1.this$0.getContext()) != ((Integer) obj).intValue()) {
                    SettingData.setFolderBackgroundColor(this$1.this$0.getContext(), (Integer) obj);
                    SettingData.setFolderPreviewBackgroundColor(this$1.this$0.getContext(), (Integer) obj);
                    if (!Folder.IS_S10_FOLDER && !Folder.IS_IOS_FOLDER) {
                        int n = ColorUtils.setAlphaComponent((Integer) obj, 255);
                        int i = Color.WHITE;
                        // White is kept only when its contrast is strictly greater, so a tie
                        // stores opaque black. The alpha is forced to 255 first because
                        // calculateContrast refuses a translucent background.
                        if (!(((float) ColorUtils.calculateContrast(Color.WHITE, n)) > ((float) ColorUtils.calculateContrast(ViewCompat.MEASURED_STATE_MASK, n)))) {
                            i = ViewCompat.MEASURED_STATE_MASK;
                        }
                        SettingData.setFolderIconLabelColor(this$1.this$0.getContext(), i);
                        Objects.toString((Integer) obj);
                        break;
                    }
                }
                break;
            case 1:
                DrawerPrefChangeListener drawerPrefListener = (DrawerPrefChangeListener) target;
                // The color is saved before the preview is touched, so it persists even when the
                // activity has no style preference to refresh.
                SettingData.setDrawerIconBgColor(drawerPrefListener.this$0, (Integer) obj);
                // getBgColorStylePref can return null, and it is called again for each use, hence
                // this check.
                if (ABCDrawerPrefActivity.getBgColorStylePref(drawerPrefListener.this$0) != null) {
                    ABCDrawerPrefActivity.getBgColorStylePref(drawerPrefListener.this$0).setmPreviewColor((Integer) obj);
                    ABCDrawerPrefActivity.getBgColorStylePref(drawerPrefListener.this$0).refreshPreviewColor();
                    break;
                }
                break;
            case 2:
                // The transition effect preference is enabled only when the value's string form is
                // exactly "Horizontal", and disabled for every other value.
                ABCDrawerPrefActivity.getTransitionEffectPref((ABCDrawerPrefActivity) target).setEnabled(obj.toString().equals("Horizontal"));
                break;
            case 3:
                AppsCustomizeTabHost$10 byColorSortTask = (AppsCustomizeTabHost$10) target;
                // The step is skipped only when the new color equals the saved drawer background
                // color and the previous style was "Custom". Any other case saves the value as the
                // drawer icon background color.
                if (!(SettingData.getDrawerBgColor(AppsCustomizeTabHost.getLauncherContext(byColorSortTask.this$0)) == ((Integer) obj).intValue() && TextUtils.equals("Custom", byColorSortTask.val$styleBefore))) {
                    SettingData.setDrawerIconBgColor(AppsCustomizeTabHost.getLauncherContext(byColorSortTask.this$0), (Integer) obj);
                    // Cling$1 in mode 2 runs 200 ms later on the Looper of the calling thread, and
                    // it receives this listener.
                    new Handler().postDelayed(new Cling$1(this, 2), 200L);
                    break;
                }
                break;
            case 4:
                // The value must be a numeric String: a non-String throws ClassCastException and a
                // non-number throws NumberFormatException, both before anything is saved.
                int parseInt = Integer.parseInt((String) obj);
                AppsCustomizeTabHost appsCustomizeTabHost = (AppsCustomizeTabHost) target;
                // Choosing 3 while 3 is already saved flips the AppsSortChanged flag, so each
                // re-selection toggles it.
                if (parseInt == 3 && SettingData.getAppsSort(appsCustomizeTabHost.getContext()) == 3) {
                    SettingData.setAppsSortChanged(appsCustomizeTabHost.getContext(), !SettingData.getAppsSortChanged(appsCustomizeTabHost.getContext()));
                }
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                SettingData.setAppsSort(appsCustomizeTabHost.getContext(), parseInt);
                // Color sort is enabled only for value 5, a launcher model other than both plugin
                // packages, and a saved drawer orientation of "N Style". If any of these fails, it
                // is disabled.
                if (parseInt != 5 || SettingData.getLauncherModel(appsCustomizeTabHost.getContext()).equals("com.welrovan.os14.launcher.s10.plugin") || SettingData.getLauncherModel(appsCustomizeTabHost.getContext()).equals("com.welrovan.os14.launcher.os.plugin") || !"N Style".equals(SettingData.getDrawerOrientation(AppsCustomizeTabHost.getLauncherContext(appsCustomizeTabHost)))) {
                    AppsCustomizeTabHost.setColorSortEnabled(appsCustomizeTabHost, false);
                    break;
                } else {
                    AppsCustomizeTabHost.setColorSortEnabled(appsCustomizeTabHost, true);
                    break;
                }
            default:
                int parseInt2 = Integer.parseInt((String) obj);
                CheckBoxPreference mMissedCallCount2 = LauncherSetting.mMissedCallCount;
                AppsCustomizeTabHost$3 appsCustomizeTabHost$3 = (AppsCustomizeTabHost$3) target;
                // Re-selecting 3 sends a broadcast whose action is the package name plus
                // ".customSort", limited to the com.welrovan.os14.launcher package. This check
                // must run before setAppsSort overwrites the saved value.
                if (SettingData.getAppsSort(appsCustomizeTabHost$3.this$0.getContext()) == parseInt2 && parseInt2 == 3) {
                    Intent intent = new Intent(appsCustomizeTabHost$3.this$0.getContext().getPackageName() + "." + "customSort");
                    intent.setPackage("com.welrovan.os14.launcher");
                    appsCustomizeTabHost$3.this$0.getContext().sendBroadcast(intent);
                }
                SettingData.setAppsSort(appsCustomizeTabHost$3.this$0.getContext(), parseInt2);
                if (parseInt2 != 5 || SettingData.getLauncherModel(appsCustomizeTabHost$3.this$0.getContext()).equals("com.welrovan.os14.launcher.s10.plugin") || SettingData.getLauncherModel(appsCustomizeTabHost$3.this$0.getContext()).equals("com.welrovan.os14.launcher.os.plugin") || !"N Style".equals(SettingData.getDrawerOrientation(AppsCustomizeTabHost.getLauncherContext(appsCustomizeTabHost$3.this$0)))) {
                    AppsCustomizeTabHost.setColorSortEnabled(appsCustomizeTabHost$3.this$0, false);
                } else {
                    AppsCustomizeTabHost.setColorSortEnabled(appsCustomizeTabHost$3.this$0, true);
                }
                // The color filter is cleared first, and only the off icon gets the theme color
                // applied again through UIUtil.updateViewThemeColor.
                if (appsCustomizeTabHost$3.this$0.mColorSortView != null) {
                    appsCustomizeTabHost$3.this$0.mColorSortView.clearColorFilter();
                    if (parseInt2 == 5) {
                        appsCustomizeTabHost$3.this$0.mColorSortView.setImageResource(R.drawable.color_sort_on);
                    } else {
                        appsCustomizeTabHost$3.this$0.mColorSortView.setImageResource(R.drawable.color_sort_off);
                        UIUtil.updateViewThemeColor(AppsCustomizeTabHost.getLauncherContext(appsCustomizeTabHost$3.this$0), appsCustomizeTabHost$3.this$0.mColorSortView);
                    }
                }
                if (!(appsCustomizeTabHost$3.this$0.mNavBar == null || AppsCustomizeTabHost.getInsertView(appsCustomizeTabHost$3.this$0) == null)) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) appsCustomizeTabHost$3.this$0.mNavBar.getLayoutParams();
                    DisplayMetrics displayMetrics = appsCustomizeTabHost$3.this$0.getContext().getResources().getDisplayMetrics();
                    int i2;
                    // The orientation comes from the saved setting, because the value here is a
                    // sort number. For example, value 5 with "N Style" at density 2 adds 100px to
                    // the nav bar height.
                    if (parseInt2 == 5 && SettingData.getDrawerOrientation(appsCustomizeTabHost$3.this$0.getContext()).equals("N Style")) {
                        i2 = DynamicGrid.pxFromDp(50.0f, displayMetrics);
                    } else {
                        i2 = DynamicGrid.pxFromDp(0.0f, displayMetrics);
                    }
                    AppsCustomizeTabHost.getInsertView(appsCustomizeTabHost$3.this$0).setInsert(layoutParams.height + i2);
                    break;
                }
                break;
        }
        return true;
    }
}
