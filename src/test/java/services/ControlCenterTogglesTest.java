/*
 * Tests the tiles and sliders of the opened control center panel against the system state they
 * change. It covers auto-rotate and Bluetooth, do-not-disturb and the ringer, and the volume bar
 * under a fast and a slow drag. The open helper turns the enable preference on, builds the service
 * on its first call, then sends the open broadcast and idles the main looper. Calling it again in
 * the same test therefore reopens the same service's panel.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.ControlCenterService;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterTogglesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Created on the first open call and reused by later calls within one test.
     */
    private ControlCenterService service;

    private ControlCenterPanel open() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_control_center", true).commit();
        if (service == null) service = Robolectric.buildService(ControlCenterService.class).create().get();
        app.sendBroadcast(new Intent(app.getPackageName() + ".service_open_control_center"));
        shadowOf(Looper.getMainLooper()).idle();
        return service.controlCenterPanel;
    }

    @Test
    public void rotationAndBluetoothTilesSwitchTheirSystemSettings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(app.getContentResolver(), "accelerometer_rotation", 1);
        open().autoRotateSwitch.performClick();
        // The tile turned rotation from 1 to 0.
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "accelerometer_rotation"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.disable();
        // Idling one simulated second lets pending main-thread work run before the panel is
        // reopened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // reopened after the tile closed it, the same panel's tiles work again
        open().bluetoothSwitch.performClick();
        // Polls up to 50 times at 20 ms, about one second, for the adapter to report that it is
        // enabled.
        for (int i = 0; i < 50 && !adapter.isEnabled(); i++) Thread.sleep(20);
        assertTrue(adapter.isEnabled());
    }

    @Test
    public void doNotDisturbTurnedOffGivesTheRingerBack() {
        ControlCenterPanel panel = open();
        // Policy access is granted, so the switch is allowed to change the ringer.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        panel.notDisturbBox.performClick();
        // Turning the switch on sets the ringer to silent. Turning it off restores the normal mode
        // that was set before.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        panel.notDisturbBox.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void draggingTheVolumeBarSetsTheMusicVolumeAndLeavesBrightnessAlone() {
        ControlCenterPanel panel = open();
        // The audio manager is taken from the panel's own context.
        AudioManager audio = (AudioManager) panel.appContext.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        int brightness = panel.brightnessControl.progress, warmth = panel.warmthSeekBar.getProgress();
        View bar = panel.volumeControl;
        // The bar is 200 px tall, so a drag from the bottom (y 200) to y 100 covers half its
        // height. That gives progress 50 and a music volume of half the stream maximum.
        bar.layout(0, 0, 100, 200);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 100, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
        assertEquals(50, panel.volumeControl.progress);
        // The media volume slider shows the same progress.
        assertEquals(50, panel.mediaVolumeControl.progress);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(brightness, panel.brightnessControl.progress);
        // Brightness and warmth, captured before the drag, must be unchanged.
        assertEquals(warmth, panel.warmthSeekBar.getProgress());
    }

    @Test
    public void aSlowDragMovesTheVolumeBarWithTheFinger() {
        ControlCenterPanel panel = open();
        ((AudioManager) panel.appContext.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        View bar = panel.volumeControl;
        // Music volume starts at 0, and the finger goes down at the bottom edge, y 400.
        bar.layout(0, 0, 100, 400);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        // one pixel a move, a quarter of a level each: 40 px up a 400 px bar are 10 levels
        for (int y = 399; y >= 360; y--) bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 360, 0));
        // The tolerance of 1 allows for rounding of the quarter-level steps.
        assertEquals(10, panel.volumeControl.progress, 1);
    }
}
