package app.switches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.switchwidget.SwitchViewImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permission.LauncherSwitchWidgetHostView;

/** A switch widget holding the Wi-Fi switch shows Wi-Fi turned on elsewhere (receiver kind 15). */
@RunWith(RobolectricTestRunner.class)
public class WifiSwitchTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void wifiSwitchFollowsTheWifiState() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        LauncherSwitchWidgetHostView host = (LauncherSwitchWidgetHostView) savedWidget(Robolectric.buildActivity(Launcher.class).setup().get(), 8089, 4, 1);
        app.getSharedPreferences("switch_widget_pref", 0).edit().putString("switch_types_" + host.widgetId, "wifi;ringer;brightness;rotation").commit();
        app.sendBroadcast(new Intent("com.xmodel.switchwidget.ACTION_SWITCH_WIDGET_UPDATE").putExtra("WidgetId", host.widgetId));
        idle();
        SwitchViewImageView icon = host.findViewById(2131363542);
        assertEquals("Wi-Fi", icon.template.getDescription());
        assertEquals(R.drawable.tile_wifi_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        wifi.setWifiEnabled(true);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();
        assertEquals(R.drawable.tile_wifi_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
