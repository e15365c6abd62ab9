/*
 * Robolectric tests for the launcher's switch widget that start a Launcher, fetch the widget's
 * host view through the shared base class, and then either tap its settings button or one of its
 * tiles. The settings path reads the intent the click started, builds SettingSwitchActivity from
 * it, checks its grid and volume bars, and then changes the ring volume from outside to see the
 * slider follow. The tile path reads the resulting ringer mode back from AudioManager.
 */
package com.welrovan.os14.switchwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.switchwidget.SettingSwitchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permission.LauncherSwitchWidgetHostView;

/** The 4-switch widget: its settings button opens its switch screen (switches and volume bars on it); a tile switches its setting. */
@RunWith(RobolectricTestRunner.class)
public class SwitchWidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    /**
     * Application context shared by both tests, used for system services, the broadcast and string
     * lookups.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private LauncherSwitchWidgetHostView widget(Launcher launcher) {
        // The cast fails at once if the saved widget comes back as some other view type, so each
        // test stops before any tap.
        return (LauncherSwitchWidgetHostView) savedWidget(launcher, 8089, 4, 1);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen
    public void settingsButtonOpensTheWidgetsSwitchScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherSwitchWidgetHostView host = widget(launcher);
        host.findViewById(2131363246).performClick();
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so it must
        // be read once, right after the click.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // The extra's default is 0, so a missing WidgetId fails here unless the host's id is
        // itself 0.
        assertEquals(host.widgetId, started.getIntExtra("WidgetId", 0));
        // Building the screen from the started intent hands it the same WidgetId, so it loads that
        // widget's switches.
        org.robolectric.android.controller.ActivityController<SettingSwitchActivity> controller = Robolectric.buildActivity(SettingSwitchActivity.class, started).setup();
        SettingSwitchActivity screen = controller.get();
        assertEquals(host.switchTypes, screen.switchList);
        assertEquals(5, screen.gridView.getChildCount());
        assertEquals(app.getString(2131953700), ((TextView) screen.gridView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // the two rows of switches leave the three volume bars on the screen under them
        for (android.view.View bar : new android.view.View[] {screen.ringtoneSeekBar, screen.mediaSeekBar, screen.alarmsSeekBar}) {
            com.welrovan.theme.store.StoreScreensTest.assertTappable(bar);
        }
        // the screen's ring slider follows a ringer change made elsewhere
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        // The volume is set before the broadcast so the screen's handler reads the new value.
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        // Runs the broadcast's delivery, which is posted to the main looper.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Progress 3 for volume 3 shows the slider holds raw stream volume with no scaling.
        assertEquals(3, screen.ringtoneSeekBar.seekBar.getProgress());
        controller.pause().stop().destroy();
    }

    @Test
    public void ringerTileCyclesTheRingerMode() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // Grants notification policy access up front, so any check the tile makes for it passes.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        widget(Robolectric.buildActivity(Launcher.class).setup().get()).findViewById(2131363542).performClick();
        // The ringer starts at NORMAL, so a single tap is expected to step it to VIBRATE.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }
}
