package com.welrovan.os14.launcher.setting.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.util.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import prefs.PreferenceHelper;
import state.ActivityStateChecker;

@RunWith(RobolectricTestRunner.class)
public class SettingDataTest {
    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void settingsShareTheStoreOfThePreferenceScreens() {
        assertFalse(SettingData.getNightModeEnable(c));
        assertEquals(6, SettingData.getDesktopGridRow(c));
        assertEquals("launcher_model_ios", SettingData.getLauncherModel(c));
        // the control center writes night mode straight into the default preferences
        PreferenceManager.getDefaultSharedPreferences(c).edit().putBoolean("pref_night_mode_enable", true).commit();
        assertTrue(SettingData.getNightModeEnable(c));
        SettingData.setDesktopIconScale(c, 1.2f);
        assertEquals(1.2f, SettingData.getDesktopIconScale(c), 0f);
        // the eye-protection screen writes through the helper and reads the default preferences
        PreferenceHelper.getInstance(c).putFloat(PreferenceHelper.getCurrentUserId(c), "pref_eye_protection_brightness", 0.4f);
        assertEquals(0.4f, PreferenceManager.getDefaultSharedPreferences(c).getFloat("pref_eye_protection_brightness", 0f), 0f);
    }

    @Test
    public void primeChecksSayNotPurchasedUntilAPurchaseIsStored() {
        assertFalse(UIUtil.isPrimeUser(c));
        assertFalse(UIUtil.isFeatureUnlock(c));
        assertFalse(UIUtil.isPrimeAdRemove(c));
        // the settings purchase, as the prime screen stores it, unlocks only the features
        PreferenceManager.getDefaultSharedPreferences(c).edit().putBoolean("is_unlock_feature", true).commit();
        assertTrue(UIUtil.isFeatureUnlock(c));
        assertFalse(UIUtil.isPrimeUser(c));
        assertFalse(UIUtil.isPrimeAdRemove(c));
        // the prime guide's two reward videos give a pass for today only, not a purchase
        assertFalse(ActivityStateChecker.isPrimeUser(c));
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putInt("is_reward_video_prime_user", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).commit();
        assertTrue(ActivityStateChecker.isPrimeUser(c));
        assertFalse(UIUtil.isPrimeUser(c));
        // billing's "prime all" purchase, once recorded, covers every check
        ActivityStateChecker.grantPrimeAll(c);
        assertTrue(UIUtil.isPrimeUser(c) && UIUtil.isPrimeAdRemove(c));
    }
}
