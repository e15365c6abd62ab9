/*
 * Shows drawer sorting settings in a toolbar activity. onCreate picks a theme from the launcher
 * model and night-mode settings, inflates the layout, and adds a DrawerSortPreference fragment
 * into its container. Analytics calls bracket each resume and pause, and the title icon color is
 * fixed.
 */
package com.welrovan.os14.launcher.setting.pref;

import com.welrovan.os14.launcher.R;
import android.os.Bundle;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.midelor.ToolbarActivity;
import com.umeng.analytics.MobclickAgent;

public class ABCDrawerSortingPrefActivity extends ToolbarActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String launcherModel = SettingData.getLauncherModel(this);
        boolean nightModeEnable = SettingData.getNightModeEnable(this);
        // The theme must be set before setContentView to affect the inflated views. Normal models
        // change theme only when night mode and drawer night mode are both on; night on with
        // drawer off keeps the default. ios and s10 pick a night or day theme, and other models
        // keep the default.
        switch (launcherModel) {
            case "launcher_model_normal_heart":
            case "launcher_model_normal_circle":
            case "launcher_model_normal":
                if (nightModeEnable && SettingData.getNightModeDrawer(this)) {
                    setTheme(2132018616);
                }
                break;
            case "launcher_model_ios":
                if (nightModeEnable) {
                    setTheme(2132018617);
                    break;
                }
                setTheme(2132018620);
                break;
            case "launcher_model_s10":
                if (nightModeEnable) {
                    setTheme(2132018618);
                    break;
                }
                setTheme(2132018621);
                break;
            default:
                break;
        }
        setContentView(R.layout.drawer_sort_pref_activity);
        // On recreation the FragmentManager restores the fragment from saved state, so adding it
        // only when bundle is null avoids a second copy.
        if (bundle == null) {
            DrawerSortPreference drawerSortPreference = new DrawerSortPreference();
            getFragmentManager().beginTransaction().add(R.id.drawer_sort_pref_container, drawerSortPreference, "DRAWER_SORT_PREF_ACTIVITY").commit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void setTitleIconColor(int i) {
        // Ignores the requested color and always passes -1, which is opaque white as an ARGB int.
        super.setTitleIconColor(-1);
    }
}
