/*
 * Loads the desktop screen management preferences and wires two clicks. The lock-desktop checkbox
 * calls UIUtil.setLockDesktop, and the how-to-add-desktop entry reuses DesktopPrefActivity's click
 * listener with mode 1.
 */
package com.welrovan.os14.launcher.setting.pref;

import com.welrovan.os14.launcher.R;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

public class ABCDesktopScreenManagementPrefActivity extends BaseSettingActivity {
    public static final int DEFAULT_MODE4;

    public class LockDesktopClickListener implements Preference.OnPreferenceClickListener {
        @Override
        public final boolean onPreferenceClick(Preference preference) {
            // Runs after the checkbox has toggled its own state; returning true marks the click
            // handled.
            UIUtil.setLockDesktop(preference.getContext());
            return true;
        }
    }

    static {
        DEFAULT_MODE4 = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.desktop_screen_management_pref);
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("pref_desktop_lock_desktop");
        // Each listener is attached only if its key exists in desktop_screen_management_pref.
        if (checkBoxPreference != null) {
            checkBoxPreference.setOnPreferenceClickListener(new LockDesktopClickListener());
        }
        Preference preference = findPreference("pref_desktop_how_to_add_desktop");
        if (preference != null) {
            preference.setOnPreferenceClickListener(new DesktopPrefActivity.PrefClickListener(this, 1));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics library sees each foreground period.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
