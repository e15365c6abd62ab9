/*
 * Checks the launcher's first desktop load end to end under Robolectric: fake apps go into the
 * shadow package manager, and preferences set a 2 x 2 grid and a dock phone app. The launcher
 * activity is then built and the resulting pages, dock and page dots are checked. A simulated left
 * swipe must change the page. A tap on an icon must start that app.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Registers an exported activity named pkg + ".Main" and gives it a MAIN/LAUNCHER intent
     * filter, so queries for launchable apps find it under the given label; a second call with the
     * same package updates the same activity.
     */
    static void addApp(ShadowPackageManager pm, String pkg, String label) {
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = pkg;
        ai.name = pkg + ".Main";
        ai.nonLocalizedLabel = label;
        ai.applicationInfo = new ApplicationInfo();
        ai.applicationInfo.packageName = pkg;
        ai.exported = true;
        pm.addOrUpdateActivity(ai);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(pkg, ai.name), filter);
    }

    /**
     * Reads the text of each child in the layout's icon container in child order; every child is
     * cast to TextView, so a widget or other view there would throw ClassCastException.
     */
    private static List<String> titles(CellLayout layout) {
        List<String> titles = new ArrayList<>();
        ViewGroup icons = layout.getShortcutsAndWidgets();
        for (int i = 0; i < icons.getChildCount(); i++) titles.add(((TextView) icons.getChildAt(i)).getText().toString());
        return titles;
    }

    @Test
    public void savedDesktopShowsIconsInGridAndDockAndTapStartsApp() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        String[] labels = {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Phone"};
        // Each package name is the lower-cased label, so "Phone" becomes com.example.phone,
        // matching the dock preference below.
        for (String label : labels) addApp(pm, "com.example." + label.toLowerCase(), label);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_desktop_grid_row", 2).putInt("pref_desktop_grid_column", 2)
                .putString("pref_notification_dock_default_phone_com", "com.example.phone;com.example.phone.Main")
                .commit();

        // The desktop loads off the main thread, so this polls up to 50 times (about one second of
        // sleeps) until a page exists, and idles the main looper each time so posted results get
        // bound.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (int i = 0; i < 50 && launcher.mWorkspace.getPageCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // 5 desktop apps in a 2 x 2 grid: two pages, the first one full, sorted by name.
        Workspace workspace = launcher.getWorkspace();
        // Six apps minus the dock's Phone leaves five; a 2 x 2 page holds four, so 4 + 1 gives two
        // pages.
        assertEquals(2, workspace.getPageCount());
        CellLayout first = (CellLayout) workspace.getChildAt(0);
        assertEquals(2, first.getCountX());
        assertEquals(List.of("Alpha", "Bravo", "Charlie", "Delta"), titles(first));
        assertEquals(List.of("Echo"), titles((CellLayout) workspace.getChildAt(1)));
        assertEquals(List.of("Phone"), titles(launcher.getHotseat().getLayout()));
        assertEquals(2, workspace.getPageIndicator().getChildCount());

        // A swipe to the left moves to the second page, and its dot becomes the active one.
        long t = android.os.SystemClock.uptimeMillis();
        int y = workspace.getHeight() / 2, w = workspace.getWidth();
        // Actions 0, 2 and 1 are MotionEvent DOWN, MOVE and UP; the finger goes from 80% to 20% of
        // the width at mid-height over 300 ms.
        workspace.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, w * 0.8f, y, 0));
        workspace.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, 2, w * 0.5f, y, 0));
        workspace.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, 2, w * 0.2f, y, 0));
        workspace.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, 1, w * 0.2f, y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Applies the scroller's final position so getCurrentPage reflects the settled page.
        workspace.computeScroll();
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(1f, workspace.getPageIndicator().getChildAt(1).getAlpha(), 0f);

        // Child 1 of the sorted first page is Bravo, which is why Bravo's component is expected to
        // start.
        first.getShortcutsAndWidgets().getChildAt(1).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.bravo", "com.example.bravo.Main"), started.getComponent());
    }
}
