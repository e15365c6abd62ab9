/*
 * Tests the edge handle and panel that ControlCenterService adds as windows. It covers the
 * handle's width, colour, window flags and drag gesture, and the panel that a broadcast opens.
 * Handle sizing, position and colour live in the pref_control_center_prefernce file, so tests seed
 * or read that file around building the service. Settings screens reach the running service
 * directly, as the setting's service field shows. Helpers from the launcher settings tests tap
 * preference rows and pick colours.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.SeekBar;

import app.ui2.UiUtils;

import com.welrovan.os14.launcher.DrawerSettingsTest;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.LauncherSettingsRowsTest;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import settings.ControlCenterButtonSetting;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterServiceTest {
    /**
     * The Robolectric application, used by every test for preferences and broadcasts.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void handleShowsSavedSizeAndTheButtonSettingChangesIt() {
        // Width progress 60 is stored before the service is built, so it is applied when the
        // service is created.
        app.getSharedPreferences("pref_control_center_prefernce", 0).edit().putInt("pref_control_center_button_width_progress", 60).commit();
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.panel.getLayoutParams();
        int base = UiUtils.dpToPx(25, app.getResources().getDisplayMetrics());
        // Progress 60 gives 1.2 times the 25 dp base. The later assertion shows that progress 0
        // gives the base itself.
        assertEquals((int) (base * 1.2f), params.width);

        Intent open = new Intent(app, ControlCenterButtonSetting.class).putExtra("isDark", false);
        ControlCenterButtonSetting setting = Robolectric.buildActivity(ControlCenterButtonSetting.class, open).setup().get();
        // The setting activity holds the same running service instance, which is how its seek bar
        // resizes the live handle.
        assertSame(service, setting.service);
        ((SeekBar) setting.findViewById(R.id.control_center_button_width)).setProgress(0);
        assertEquals(base, ((WindowManager.LayoutParams) service.panel.getLayoutParams()).width);
        // The new progress is also written back to the preference file.
        assertEquals(0, app.getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_control_center_button_width_progress", -1));
    }

    /** The settings' handle row opens the handle's screen; a colour picked in its colour row recolours the handle and the swatch. */
    @Test
    public void colourPickedInTheHandleColourRowRecoloursTheHandleAndTheSwatch() {
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
        LauncherSetting settings = LauncherSettingsRowsTest.settings();
        // Taps the handle row inside the control center screen, then builds the handle setting
        // activity that the tap started.
        LauncherSettingsRowsTest.tap(settings, (PreferenceScreen) settings.findPreference("pref_control_center"), "pref_control_center_button");
        ControlCenterButtonSetting setting = LauncherSettingsRowsTest.open(ControlCenterButtonSetting.class, settings);
        LauncherSettingsRowsTest.tap(setting, "pref_control_center_button_color");
        // chooseColour picks the given colour in the open colour dialog and returns the colour
        // that was applied.
        int colour = DrawerSettingsTest.chooseColour(0xff00ff00);
        assertEquals(0xff00ff00, colour);
        assertEquals(colour, app.getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_control_center_button_color", 0));
        assertEquals(colour, ((ColorDrawable) setting.colorPreview.getBackground()).getColor());
        // SRC_IN tints the handle drawable so it keeps its own alpha shape but takes the chosen
        // colour.
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_IN), service.panel.buttonDrawable.getColorFilter());
    }

    /** A handle put at the very top hides and lets touches through, and still takes no key focus from the app beneath. */
    @Test
    public void handleHiddenAtTheTopStaysOutOfKeyFocus() {
        // Y progress 0 puts the handle at the very top.
        app.getSharedPreferences("pref_control_center_prefernce", 0).edit().putInt("pref_control_center_button_y_progress", 0).commit();
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
        // Idling lets any posted window update set its flags before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int flags = ((WindowManager.LayoutParams) service.panel.getLayoutParams()).flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
    }

    @Test
    public void dragOnHandleAsksToOpenTheControlCenterOnce() {
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
        long t = SystemClock.uptimeMillis();
        // Down at x 100, then a move to x 10 on the same row: a 90 px drag to the left.
        service.panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        service.panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10, 0));
        service.panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Exactly one broadcast is sent for the move and the up together.
        assertEquals(1, sent.size());
        assertEquals(app.getPackageName() + ".service_open_control_center", sent.get(0).getAction());
    }

    @Test
    public void openBroadcastOpensThePanelAndItsAutoBrightnessToggleWritesTheSetting() throws Exception {
        // The enable preference is set before the service is built and the open broadcast is sent.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_control_center", true).commit();
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
        app.sendBroadcast(new Intent(app.getPackageName() + ".service_open_control_center"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(service.controlCenterPanel.opened);
        assertNotNull(service.controlCenterPanel.getParent());
        // Starts from brightness mode 0 (manual), so the toggle's write of 1 (automatic) can be
        // seen.
        android.provider.Settings.System.putInt(app.getContentResolver(), "screen_brightness_mode", 0);
        service.controlCenterPanel.autoBrightnessBox.performClick();
        assertEquals(1, android.provider.Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode"));
    }
}
