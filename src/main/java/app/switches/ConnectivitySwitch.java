/*
 * Implements a two-mode quick switch: mode 0 cycles the phone ringer through silent, normal and
 * vibrate, mode 1 toggles Wi-Fi. bindIcon shows the current state and registers the
 * DispatchReceiver for the matching system broadcast, setup unregisters it, and release carries
 * out one tap's change. Receiver, manager and icon objects sit in loosely typed fields that each
 * mode casts as it needs.
 */
package app.switches;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.ImageView;
import android.widget.Toast;

import compat.ReceiverCompat;
import app.permission.PermissionRequest;
import app.receiver.DispatchReceiver;
import com.welrovan.os14.switchwidget.SwitchViewImageView;

public final class ConnectivitySwitch extends PermissionRequest {
    public final int mode;

    /**
     * Icon order matches getState's indexes: silent, normal, vibrate for the ringer; off, on for
     * Wi-Fi.
     */
    public int[] iconResIds;
    public BroadcastReceiver receiver;
    public Object audioManager;
    public Object wifiManager;

    /**
     * Mode 0 is the ringer switch (the fields set in the default branch), mode 1 the Wi-Fi switch:
     * off/on icons, its receiver (DispatchReceiver kind 15) and the WifiManager.
     */
    public ConnectivitySwitch(final Activity activity, final int mode) {
        super(activity);
        this.mode = mode;
        switch (mode) {
            case 1: {
                iconResIds = new int[]{com.welrovan.os14.launcher.R.drawable.tile_wifi_off, com.welrovan.os14.launcher.R.drawable.tile_wifi_on};
                receiver = new DispatchReceiver(this, 15);
                wifiManager = activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                this.label = activity.getString(com.welrovan.os14.launcher.R.string.switch_wifi);
                break;
            }
            default: {
                iconResIds = new int[]{R.drawable.switch_ringer_silent, R.drawable.switch_ringer_normal, R.drawable.switch_ringer_vibrate};
                receiver = new DispatchReceiver(this, 14);
                audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                this.label = activity.getResources().getString(R.string.switch_ringer);
                break;
            }
        }
    }

    @Override
    public final String getDescription() {
        return this.label;
    }

    @Override
    public final void bindIcon(final ImageView icon) {
        switch (mode) {
            case 0: {
                // The ringer mode keeps the bound icon in the wifiManager field, which that mode
                // does not otherwise read.
                this.wifiManager = icon;
                final int state = getState();
                icon.setImageResource(iconResIds[state]);
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.media.RINGER_MODE_CHANGED");
                ReceiverCompat.registerReceiver(activity, (DispatchReceiver) receiver, intentFilter, 2);
                break;
            }
            default: {
                // Likewise the Wi-Fi mode keeps the icon in audioManager, a field it does not
                // otherwise read.
                audioManager = (SwitchViewImageView) icon;
                final int wifiState = ((WifiManager) this.wifiManager).getWifiState();
                int iconIndex = 0;
                // 3 is WifiManager.WIFI_STATE_ENABLED; enabling, disabling and unknown states all
                // show the off icon.
                if (wifiState == 3) {
                    iconIndex = 1;
                }
                icon.setImageResource(iconResIds[iconIndex]);
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                ReceiverCompat.registerReceiver(activity, (DispatchReceiver) receiver, intentFilter, 2);
                break;
            }
        }
    }

    @Override
    public final void setup() {
        switch (mode) {
            case 0: {
                activity.unregisterReceiver((DispatchReceiver) receiver);
                break;
            }
            default: {
                activity.unregisterReceiver((DispatchReceiver) receiver);
                break;
            }
        }
    }

    @Override
    public final void release() {
        switch (mode) {
            case 0: {
                final int state = getState();
                final Context activity = this.activity;
                final NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android N, changing into or out of silent needs Do Not Disturb access, so
                // without it the user is sent to that settings page and the ringer is left
                // unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                    activity.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
                    Toast.makeText(activity, "Please allow Do Not Disturb Access permission for this Launcher!", Toast.LENGTH_LONG).show();
                    break;
                }
                // Cycles silent 0, normal 1, vibrate 2: a phone in normal mode gives state 1 and
                // next state 2, so it switches to vibrate.
                final int nextState = (state + 1) % 3;
                final AudioManager audioManager = (AudioManager) this.audioManager;
                if (nextState != 0) {
                    if (nextState != 1) {
                        if (nextState == 2) {
                            // Ringer mode 1 is vibrate, and vibrate setting 1 turns ringer
                            // vibration on.
                            audioManager.setRingerMode(1);
                            audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, 1);
                        }
                    } else {
                        audioManager.setRingerMode(2);
                    }
                } else {
                    // Ringer mode 0 is silent, with ringer vibration turned off.
                    audioManager.setRingerMode(0);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, 0);
                }
                this.status = nextState;
                break;
            }
            default: {
                final WifiManager wifiManager = (WifiManager) this.wifiManager;
                final int wifiState = wifiManager.getWifiState();
                boolean enabled = false;
                if (wifiState == 3) {
                    enabled = true;
                }
                // An enabled radio is switched off; any other state is asked to switch on.
                if (enabled) {
                    if (enabled) {
                        this.applyState(0);
                        break;
                    }
                    break;
                } else {
                    this.applyState(1);
                    break;
                }
            }
        }
    }

    /**
     * Maps AudioManager ringer modes (2 normal, 1 vibrate, 0 silent) to icon indexes, falling back
     * to the stored status for any other value.
     */
    public int getState() {
        final AudioManager audioManager = (AudioManager) this.audioManager;
        if (audioManager.getRingerMode() == 2) {
            return 1;
        }
        if (audioManager.getRingerMode() == 1) {
            return 2;
        }
        if (audioManager.getRingerMode() == 0) {
            return 0;
        }
        return this.status;
    }

    /**
     * Records the requested state; from Android 10 apps can no longer toggle Wi-Fi themselves, so
     * the Wi-Fi settings screen opens in a new task instead.
     */
    public void applyState(final int newState) {
        this.status = newState;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.startActivity(new Intent("android.settings.WIFI_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            ((WifiManager) wifiManager).setWifiEnabled(newState == 1);
        }
    }
}
