/*
 * Robolectric tests of the first-run guide. guideAfterTheTerms makes another app the resolved home
 * activity, starts the launcher, drains its startup activities and sends an up touch to the terms
 * screen's Go view. It then collects the started screens by class name and returns the set-default
 * screen at index 0 and the theme picker at index 1. Each test builds one of those screens from
 * its intent and checks what its button does: the picker stores a theme, sets a wallpaper and
 * kills the process; the set-default screen opens home settings and finishes.
 */
package com.welrovan.os14.launcher.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.guide.QuickSettingActivity;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import task.TaskHandler;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstRunGuideTest {
    /**
     * A fresh install, while another app is the default home app: the terms' Go starts the guide, the ask to make
     * this the default home app under the theme picker; the two screens it started.
     */
    private static Intent[] guideAfterTheTerms() {
        // Only this other app's activity is returned for the MAIN/HOME query, so the launcher is
        // not the default home.
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.home";
        other.activityInfo.name = "com.example.home.Home";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), java.util.Collections.singletonList(other));
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle(); // the desktop is bound under the terms
        // Idling the main looper lets the results of the worker's loading be applied before the
        // terms are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(launcher).getNextStartedActivity() != null) ;
        // The Go view gets a raw touch event, not a click: a single ACTION_UP at (10, 10) with the
        // same down and event time.
        long t = SystemClock.uptimeMillis();
        launcher.mChayeLoadingLayout.findViewById(R.id.go).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        // One second of main-looper time lets delayed posts run, so the guide screens are started
        // before they are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        // Intents are keyed by class name; if one class started twice, only its last intent is
        // kept.
        for (Intent next; (next = shadowOf(launcher).getNextStartedActivity()) != null; ) started.put(next.getComponent().getClassName(), next);
        // Callers rely on this order: index 0 is the set-default screen, index 1 the theme picker.
        Intent[] guide = {started.get(SetDefaultLauncherActivity.class.getName()), started.get(QuickSettingActivity.class.getName())};
        assertNotNull(guide[0]);
        assertNotNull(guide[1]);
        return guide;
    }

    /** The guide lists the bundled themes; picking "Neon Dark" and going on stores it, sets its wallpaper and restarts the app. */
    @Test
    public void pickedThemeIsStoredAndItsWallpaperSet() {
        QuickSettingActivity activity = Robolectric.buildActivity(QuickSettingActivity.class, guideAfterTheTerms()[1]).setup().get();
        RecyclerView list = activity.findViewById(R.id.select_rv);
        // The picker's adapter holds 9 themes.
        assertEquals(9, list.getAdapter().getItemCount());
        // measure(0, 0) is UNSPECIFIED in both directions; the layout then fixes 1080 by 2000
        // pixels so view holders exist for the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Position 1 is the theme the asserts below expect by name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.theme_select_goto).performClick();
        // The theme change is finished on TaskHandler's looper, so that looper is idled before the
        // checks.
        shadowOf(TaskHandler.getInstance().getLooper()).idle();

        // The stored package name is the fixed prefix followed by the theme's display name, space
        // included.
        assertEquals("com.welrovan.theme.Neon Dark", SettingData.getThemePackageName(activity));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_had_change_theme", false));
        // A bitmap for FLAG_SYSTEM shows the wallpaper was set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The restart is done by killing this app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The set-default screen's button opens the system's default-home choice and closes the screen. */
    @Test
    public void setDefaultButtonOpensHomeSettings() {
        SetDefaultLauncherActivity activity = Robolectric.buildActivity(SetDefaultLauncherActivity.class, guideAfterTheTerms()[0]).setup().get();
        // The button is found by a raw resource id.
        activity.findViewById(0x7f0a0644).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start is recorded on the application's shadow, and only its action is checked.
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Tapping the button also finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
