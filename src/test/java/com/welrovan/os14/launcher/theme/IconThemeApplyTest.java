/*
 * Starts the theme apply activity with one extra, confirms its dialog, and checks where the choice
 * lands. An icon package name ends up as SettingData's theme package and as the theme package
 * field of an IconCache built afterwards; a style name ends up as the launcher model.
 */
package com.welrovan.os14.launcher.theme;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.theme.IconThemeApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A theme package asks the launcher to apply its icons or a style; the user says yes. */
@RunWith(RobolectricTestRunner.class)
public class IconThemeApplyTest {
    /**
     * Takes the extra's key and value, runs the activity through setup, clicks the dialog's
     * positive button (button1), and drains the main looper so work posted by the click has
     * finished before the caller asserts.
     */
    private IconThemeApplyActivity start(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconThemeApplyActivity.class).putExtra(extra, value);
        IconThemeApplyActivity activity = Robolectric.buildActivity(IconThemeApplyActivity.class, intent).setup().get();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void iconThemeBecomesTheIconCachesTheme() {
        start("com.welrovan.os14.launcher.theme.EXTRA_PKG", "com.example.icontheme");
        assertEquals("com.example.icontheme", SettingData.getThemePackageName(RuntimeEnvironment.getApplication()));
        // A new IconCache is built after the apply, so its theme package field reflects the stored
        // setting rather than any earlier state.
        assertEquals("com.example.icontheme", new IconCache(RuntimeEnvironment.getApplication()).mThemePkgName);
    }

    @Test
    public void styleFromTheListIsStored() {
        start("com.welrovan.os14.launcher.theme.EXTRA_STYLE", "launcher_model_s10");
        assertEquals("launcher_model_s10", SettingData.getLauncherModel(RuntimeEnvironment.getApplication()));
    }
}
