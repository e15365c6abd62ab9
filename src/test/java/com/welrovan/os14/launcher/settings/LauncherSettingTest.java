package com.welrovan.os14.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import org.robolectric.RuntimeEnvironment;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The launcher's "launcher_setting" shortcut opens the settings screen; its preferences write SettingData. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    private static void click(LauncherSetting s, String key) {
        PreferenceScreen screen = s.getPreferenceScreen();
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            if (screen.getRootAdapter().getItem(i) == s.findPreference(key)) screen.onItemClick(s.getListView(), null, i, i);
        }
    }

    @Test
    public void shortcutOpensSettingsAndPreferencesAreSaved() {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        Intent intent = UIUtil.getIntent(app.getPackageName(), "launcher_setting");
        assertEquals(LauncherSetting.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        LauncherSetting s = Robolectric.buildActivity(LauncherSetting.class, intent).setup().get();

        assertFalse(SettingData.isShowHotseatSearchBar(app));
        click(s, "pref_search_bar");
        assertTrue(SettingData.isShowHotseatSearchBar(app));

        // prime stays locked: its row only opens the prime screen
        Preference prime = s.findPreference("pref_prime");
        click(s, "pref_prime");
        assertEquals("com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity",
                Shadows.shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prime.getOnPreferenceChangeListener().onPreferenceChange(prime, true));
    }
}
