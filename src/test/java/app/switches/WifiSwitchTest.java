/*
 * Starts with Wi-Fi off, places the switch widget (8089) and clicks a view in it, then builds
 * SettingSwitchActivity from the intent that the click started. The fifth tile of the screen's
 * grid must be Wi-Fi with its off icon. After Wi-Fi is turned on and the state-change broadcast is
 * sent, the same icon shows the on drawable.
 */
package app.switches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.switchwidget.SettingSwitchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The switch widget's switch screen holds the Wi-Fi switch, which shows Wi-Fi turned on elsewhere (receiver kind 15). */
@RunWith(RobolectricTestRunner.class)
public class WifiSwitchTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void theSwitchScreensWifiSwitchFollowsTheWifiState() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Turned off before the launcher starts, so the tile is first built in the off state.
        wifi.setWifiEnabled(false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        savedWidget(launcher, 8089, 4, 1).findViewById(2131363246).performClick();
        // The screen is built from the intent the launcher really started, so it gets whatever
        // extras the click put in.
        SettingSwitchActivity screen = Robolectric.buildActivity(SettingSwitchActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        View tile = screen.gridView.getChildAt(4);
        assertEquals("Wi-Fi", ((TextView) tile.findViewById(R.id.title)).getText().toString());
        ImageView icon = tile.findViewById(R.id.image);
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.tile_wifi_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        wifi.setWifiEnabled(true);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        // Delivers the broadcast to the tile's receiver before the icon is checked again.
        idle();
        assertEquals(R.drawable.tile_wifi_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
