package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.provider.Settings;

import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.welrovan.os14.launcher.setting.pref.ABCDrawerSortingPrefActivity;
import com.welrovan.os14.launcher.setting.pref.DrawerSortPreference;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class W7SettingsTest {
    @Test
    public void securityScreenKeepsPrimeSwitchesLockedAndAsksThePatternFirst() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(setting);
        Intent started = shadowOf(setting).getNextStartedActivity();
        ABCCommonSecurityAndPrivacyPrefActivity screen =
                Robolectric.buildActivity(ABCCommonSecurityAndPrivacyPrefActivity.class, started).setup().get();

        // Billing unpaid: the prime-only switch refuses the change and its tap opens the prime screen.
        TwoStatePreference lockHidden = (TwoStatePreference) screen.findPreference("pref_common_lock_hidden_app");
        assertFalse(lockHidden.getOnPreferenceChangeListener().onPreferenceChange(lockHidden, true));
        lockHidden.getOnPreferenceClickListener().onPreferenceClick(lockHidden);
        assertEquals("com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Hidden apps locked with a stored pattern: the unlock screen comes first (request 1101).
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putBoolean("pref_common_lock_hidden_app", true)
                .putString("pref_common_change_unlock_pattern", "0123").commit();
        screen.findPreference("pref_hide_apps").getOnPreferenceClickListener().onPreferenceClick(screen.findPreference("pref_hide_apps"));
        ShadowActivity.IntentForResult unlock = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1101, unlock.requestCode);
        assertEquals(UnlockPatternActivity.class.getName(), unlock.intent.getComponent().getClassName());

        // No fingerprint enrolled: the option turns itself off and the hint leads to the security settings.
        CheckBoxPreference fingerprint = (CheckBoxPreference) screen.findPreference("pref_fingerprint_enable");
        fingerprint.setChecked(true);
        fingerprint.getOnPreferenceClickListener().onPreferenceClick(fingerprint);
        assertFalse(fingerprint.isChecked());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FolderTest.idle();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void drawerSortChoiceOrdersTheDrawer() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        HomeScreenTest.addApp(pm, "com.example.alpha", "Alpha");
        HomeScreenTest.addApp(pm, "com.example.bravo", "Bravo");
        pm.getInternalMutablePackageInfo("com.example.alpha").firstInstallTime = 200;
        pm.getInternalMutablePackageInfo("com.example.bravo").firstInstallTime = 100;
        ABCDrawerSortingPrefActivity screen = Robolectric.buildActivity(ABCDrawerSortingPrefActivity.class).setup().get();
        DrawerSortPreference fragment = (DrawerSortPreference) screen.getFragmentManager().findFragmentByTag("DRAWER_SORT_PREF_ACTIVITY");
        ListPreference sort = (ListPreference) fragment.findPreference("pref_drawer_sort");
        if (sort.getOnPreferenceChangeListener().onPreferenceChange(sort, "2")) sort.setValue("2");

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        launcher.showAllApps(false, true);
        List<String> titles = new ArrayList<>();
        for (AppInfo app : launcher.getAppsCustomizeTabHost().mAppsCustomizePane.getShownApps()) {
            titles.add(String.valueOf(app.title));
        }
        assertTrue(titles.indexOf("Bravo") < titles.indexOf("Alpha"));
    }
}
