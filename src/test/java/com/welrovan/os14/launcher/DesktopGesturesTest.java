/*
 * Replays synthetic touch gestures on the launcher's workspace and checks that each of seven
 * gesture rows launches the app picked for it. The test installs one app per row and grants prime.
 * It then opens the gestures screen from the launcher's settings and, for each row, picks the
 * matching app in the chooser that the row's tap starts. Each gesture is then replayed in the
 * order of the rows array, and the launcher's next started activity must carry that row's package.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.preference.PreferenceActivity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.os14.launcher.gesture.AppChooserActivity;
import com.welrovan.os14.launcher.setting.pref.ABCGestureAndButtonsPrefActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.ActivityStateChecker;

/** The gestures screen's pinch, double tap, two-finger and rotate rows: each gesture made on the desktop starts the app chosen for it. */
@RunWith(RobolectricTestRunner.class)
public class DesktopGesturesTest {
    private static MotionEvent event(long t, int action, float[] at) {
        // Only plain down and up carry one pointer. Any other action, including pointer down and
        // up with index 1 in the high bits, gets two pointers with ids 0 and 1, so at must then
        // hold four floats.
        int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[2 * i];
            coords[i].y = at[2 * i + 1];
            coords[i].pressure = coords[i].size = 1;
        }
        return MotionEvent.obtain(t, t, action, count, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Two fingers put down 160 px apart across v's centre, moved in four steps (their centre by dy, their gap by 2 dr, turned clockwise by degrees), lifted. */
    static void twoFingers(View v, float dy, float dr, double degrees) {
        // One base time keeps the stream in order: moves come at t+20 to t+80 and both lifts at
        // t+100.
        long t = SystemClock.uptimeMillis();
        float[] at = null;
        for (int step = 0; step <= 4; step++) {
            double a = Math.toRadians(degrees * step / 4);
            // The half-gap r runs from 80 to 80 + dr, so dr -60 shrinks the 160 px gap to 40
            // (pinch in) and dr 60 widens it to 280. With degrees 60 the angle steps through 15,
            // 30, 45 and 60.
            float r = 80 + dr * step / 4, cx = v.getWidth() / 2f, cy = v.getHeight() / 2f + dy * step / 4;
            at = new float[]{cx - r * (float) Math.cos(a), cy - r * (float) Math.sin(a), cx + r * (float) Math.cos(a), cy + r * (float) Math.sin(a)};
            if (step == 0) v.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, at));
            // Step 0 reports the second pointer going down; steps 1 to 4 move both pointers to
            // their new positions.
            v.dispatchTouchEvent(event(t + step * 20, step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE, at));
        }
        // The second pointer lifts before the first, at the last positions.
        v.dispatchTouchEvent(event(t + 100, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at));
        v.dispatchTouchEvent(event(t + 100, MotionEvent.ACTION_UP, at));
    }

    /**
     * Two taps at one point, 150 ms apart and each held 50 ms, so the second down comes 100 ms
     * after the first lift.
     */
    static void doubleTap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        float[] at = {x, y};
        for (int tap = 0; tap < 2; tap++) {
            v.dispatchTouchEvent(event(t + tap * 150, MotionEvent.ACTION_DOWN, at));
            v.dispatchTouchEvent(event(t + tap * 150 + 50, MotionEvent.ACTION_UP, at));
        }
    }

    @Test
    public void eachGestureOnTheDesktopStartsTheAppChosenForItsRow() {
        Context app = RuntimeEnvironment.getApplication();
        String[] rows = {"pref_guesture_pinch_in", "pref_guesture_pinch_out", "pref_guesture_desktop_double_tap", "pref_guesture_two_fingers_up",
                "pref_guesture_two_fingers_down", "pref_guesture_two_fingers_rotate_cw", "pref_guesture_two_fingers_rotate_ccw"};
        // Row i expects package com.example.gesture followed by i.
        for (int i = 0; i < rows.length; i++) HomeScreenTest.addApp(shadowOf(app.getPackageManager()), "com.example.gesture" + i, "Gesture " + i);
        ActivityStateChecker.grantPrimeAll(app); // the test's own purchase: these rows are prime
        Launcher home = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherSetting setting = LauncherSettingsRowsTest.settings(home);
        LauncherSettingsRowsTest.tap(setting, "gesture");
        PreferenceActivity gestures = LauncherSettingsRowsTest.open(ABCGestureAndButtonsPrefActivity.class, setting);
        for (int i = 0; i < rows.length; i++) {
            LauncherSettingsRowsTest.tap(gestures, rows[i]);
            AppChooserActivity chooser = Robolectric.buildActivity(AppChooserActivity.class,
                    shadowOf(gestures).getNextStartedActivityForResult().intent).setup().get();
            for (int item = 0; item < chooser.getListAdapter().getCount(); item++) {
                // Clicks the chooser item whose text is row i's label.
                if (("Gesture " + i).equals(String.valueOf(chooser.getListAdapter().getItem(item)))) shadowOf(chooser.getListView()).performItemClick(item);
            }
        }
        View desktop = home.getWorkspace();
        // The gestures follow the order of rows: pinch in, pinch out, a double tap near the lower
        // right, two fingers up and then down by 200 px, then a 60 degree turn each way.
        Runnable[] made = {() -> twoFingers(desktop, 0, -60, 0), () -> twoFingers(desktop, 0, 60, 0),
                () -> doubleTap(desktop, desktop.getWidth() * 0.9f, desktop.getHeight() * 0.9f), () -> twoFingers(desktop, -200, 0, 0),
                () -> twoFingers(desktop, 200, 0, 0), () -> twoFingers(desktop, 0, 0, 60), () -> twoFingers(desktop, 0, 0, -60)};
        for (int i = 0; i < rows.length; i++) {
            made[i].run();
            // The row name is the assert's message, so a failure names the gesture.
            assertEquals(rows[i], "com.example.gesture" + i, shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        }
        FolderTest.idle();
    }
}
