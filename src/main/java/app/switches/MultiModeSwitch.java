/*
 * Runs one of three quick-settings switches chosen by mode: 0 is airplane mode, 1 is Bluetooth,
 * and any other value is screen brightness. bindIcon shows the current state's icon and registers
 * a listener: a broadcast receiver for modes 0 and 1, and a content observer on both brightness
 * settings otherwise. setup removes that listener, and release toggles or cycles the state.
 * getState and setState translate between system settings and icon indexes, handling airplane mode
 * for mode 0 and brightness for every other mode, and status keeps the last state set.
 */
package app.switches;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.h0_2;

import app.permission.PermissionRequest;
import app.ui2.UiUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import app.ads.PermissionUtils;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.switchwidget.SwitchViewImageView;
import compat.ReceiverCompat;
import com.welrovan.os14.launcher.setting.sub.DialogClickListener;

public final class MultiModeSwitch extends PermissionRequest {
    public final int mode;

    public Object observer;
    public ImageView imageView;
    public int[] iconResIds;

    // Brightness switch
    public MultiModeSwitch(Activity activity) {
        super(activity);
        // Only this constructor fills iconResIds, observer and label; the four icons are ordered
        // low, medium, high, automatic to match getState's indexes.
        this.mode = 2;
        iconResIds = new int[]{R.drawable.switch_brightness_low, R.drawable.switch_brightness_medium, R.drawable.switch_brightness_high, R.drawable.switch_brightness_auto};
        // A mode 0 SettingsObserver redraws imageView from getState whenever a watched setting
        // changes.
        observer = new SettingsObserver(this, new Handler(), 0);
        label = activity.getResources().getString(R.string.switch_brightness);
    }

    public MultiModeSwitch(Activity activity, int mode) {
        super(activity);
        // Leaves iconResIds, observer and label unset; modes 0 and 1 cast observer to h0_2 and
        // index iconResIds, so both must be assigned before bindIcon.
        this.mode = mode;
    }

    @Override
    public final String getDescription() {
        // Every mode returns the same label.
        switch (mode) {
            case 0:
                return label;
            case 1:
                return label;
            default:
                return label;
        }
    }

    @Override
    public final void bindIcon(ImageView icon) {
        switch (mode) {
            case 0:
                imageView = (SwitchViewImageView) icon;
                int state = getState();
                // getState reads airplane_mode_on, so 0 shows the off icon and 1 the on icon.
                icon.setImageResource(iconResIds[state]);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
                h0_2 airplaneReceiver = (h0_2) observer;
                ReceiverCompat.registerReceiver(activity, airplaneReceiver, intentFilter, 2);
                return;
            case 1:
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                state = 0;
                // A missing adapter counts as off, so devices without Bluetooth show the off icon.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    state = 1;
                }
                imageView = (SwitchViewImageView) icon;
                icon.setImageResource(iconResIds[state]);
                IntentFilter bluetoothIntentFilter = new IntentFilter();
                bluetoothIntentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                h0_2 bluetoothReceiver = (h0_2) observer;
                ReceiverCompat.registerReceiver(activity, bluetoothReceiver, bluetoothIntentFilter, 2);
                return;
            default:
                imageView = icon;
                state = getState();
                icon.setImageResource(iconResIds[state]);
                ContentResolver contentResolver = activity.getContentResolver();
                Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
                SettingsObserver settingsObserver = (SettingsObserver) observer;
                // One observer watches both the brightness level and the automatic mode, so a
                // change to either redraws the icon; notifyForDescendants true also covers child
                // URIs.
                contentResolver.registerContentObserver(brightnessUri, true, settingsObserver);
                ContentResolver contentResolver2 = activity.getContentResolver();
                Uri brightnessModeUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
                contentResolver2.registerContentObserver(brightnessModeUri, true, settingsObserver);
        }
    }

    @Override
    public final void setup() {
        switch (mode) {
            case 0:
                h0_2 airplaneReceiver = (h0_2) observer;
                activity.unregisterReceiver(airplaneReceiver);
                return;
            case 1:
                h0_2 bluetoothReceiver = (h0_2) observer;
                activity.unregisterReceiver(bluetoothReceiver);
                return;
            default:
                ContentResolver contentResolver = activity.getContentResolver();
                SettingsObserver settingsObserver = (SettingsObserver) observer;
                // unregisterContentObserver removes the observer from both URIs registered in
                // bindIcon in one call.
                contentResolver.unregisterContentObserver(settingsObserver);
        }
    }

    @Override
    public final void release() {
        boolean isEnabled;
        switch (mode) {
            case 0:
                // Airplane mode: Toggle airplane state
                int state = getState();
                // A value other than 0 or 1 leaves airplane mode unchanged.
                if (state == 0) {
                    setState(1);
                } else if (state == 1) {
                    setState(0);
                }
                return;

            case 1:
                // Bluetooth: Toggle Bluetooth with permission check
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // isEnabled holds the target state: it is true when Bluetooth is off or absent, so
                // it should be turned on.
                isEnabled = bluetoothAdapter == null || !bluetoothAdapter.isEnabled();

                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A second lookup decides whether any adapter exists; without one nothing changes,
                // not even status.
                if (bluetoothAdapter == null) {
                    return;
                }

                boolean atLeastU = Utilities.ATLEAST_U;
                // When UiUtils.atLeast31 holds and the permission check returns nonzero, the
                // toggle is skipped and only the dialog appears; its allow button is a
                // DialogClickListener built with this switch.
                if (UiUtils.atLeast31 && PermissionUtils.checkBluetoothPermission(activity) != 0) {
                    if (Utilities.ATLEAST_MARSHMALLOW) {
                        // Permission missing: ask for it in a dialog
                        Context context = activity;
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                        dialogBuilder.setTitle(R.string.bluetooth_permission_title)
                                .setPositiveButton(R.string.switch_permission_allow, new DialogClickListener(this, 3))
                                .setNegativeButton(R.string.switch_permission_cancel, null);

                        Drawable dialogBackground = dialogBuilder.getBackground();
                        if (dialogBackground instanceof MaterialShapeDrawable) {
                            // Rounds the dialog's corners to alert_corner_radius only when the
                            // builder's background is a MaterialShapeDrawable.
                            float cornerSize = context.getResources().getDimension(R.dimen.alert_corner_radius);
                            ((MaterialShapeDrawable) dialogBackground).setCornerSize(cornerSize);
                        }
                        dialogBuilder.show();
                    }
                } else if (isEnabled) {
                    // Bluetooth is disabled: Enable Bluetooth
                    bluetoothAdapter.enable();
                } else {
                    // Bluetooth is enabled: Disable Bluetooth
                    bluetoothAdapter.disable();
                }

                // status records the intended state: 1 after an enable request and 0 after a
                // disable request.
                status = isEnabled ? 1 : 0;
                return;

            default:
                // Brightness: Check if write settings permission is granted
                if (!requestWriteSettings()) {
                    // Stops here when requestWriteSettings returns false, leaving brightness
                    // unchanged.
                    return;
                }

                // Cycle to the next brightness level
                int state1 = getState();
                // Cycles low, medium, high, automatic and back to low, e.g. state 2 sets 3, which
                // turns on automatic brightness.
                switch (state1) {
                    case 0:
                        setState(1);  // Set brightness to medium
                        return;
                    case 1:
                        setState(2);  // Set brightness to high
                        return;
                    case 2:
                        setState(3);  // Switch to automatic brightness
                        return;
                    case 3:
                        setState(0);  // Set brightness to low
                        return;
                }
        }
    }


    public int getState() {
        int brightness;
        switch (mode) {
            case 0:
                ContentResolver contentResolver = this.activity.getContentResolver();
                try {
                    // A missing setting makes getString return null, which parseInt rejects with
                    // NumberFormatException, so airplane mode then reads as 0.
                    brightness = Integer.parseInt(Settings.System.getString(contentResolver, "airplane_mode_on"));
                } catch (NumberFormatException ignored) {
                    brightness = 0;
                }
                return brightness;
            default:
                Context context = activity;
                try {
                    int screenBrightnessMode = Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode");
                    // Mode 1 is automatic brightness; its -1 marker, like a stored level of 0,
                    // falls into the first branch below.
                    if (screenBrightnessMode != 1) {
                        brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
                    } else {
                        // Automatic brightness is on
                        brightness = -1;
                    }
                    // Levels map to indexes: 0 or less gives 3, 1 to 96 gives 0, 97 to 160 gives
                    // 1, and above 160 gives 2, e.g. 128 gives 1 and 192 gives 2.
                    if (brightness <= 0) {
                        return 3;
                    }
                    if (brightness <= 96) {
                        return 0;
                    }
                    if (brightness <= 160) {
                        return 1;
                    }
                    if (brightness > 160) {
                        return 2;
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // Reached only when a brightness setting is missing, in which case the last status
                // is reported.
                return status;
        }
    }

    public void setState(int state) {
        switch (mode) {
            case 0:
                this.status = state;
                Context context = activity;
                ContentResolver contentResolver = context.getContentResolver();
                String key = "airplane_mode_on";
                // Writes the airplane flag, then announces the change with a broadcast whose state
                // extra is true for 1.
                Settings.System.putInt(contentResolver, key, state);
                String action = Intent.ACTION_AIRPLANE_MODE_CHANGED;
                Intent intent = new Intent(action);
                String intentKey = "state";
                boolean value = state == 1;
                intent.putExtra(intentKey, value);
                try {
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    // status is already updated on both paths; if sending the broadcast throws,
                    // the wireless settings screen opens in a new task instead.
                    Intent airSett = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    airSett.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(airSett);
                }
                return;
            default:
                Activity activity = this.activity;
                int brightness;
                int brightnessMode;
                // Each index gets a fixed level: 0 forces manual mode and sets 64, 1 sets 128, 2
                // sets 192, and 3 turns on automatic mode and sets 1. Indexes 1 and 2 leave the
                // mode setting as it is.
                if (state != 0) {
                    brightness = 1;
                    if (state != 1) {
                        if (state != 2) {
                            if (state == 3) {
                                ContentResolver modeResolver = activity.getContentResolver();
                                brightnessMode = 1;
                                String modeKey = "screen_brightness_mode";
                                Settings.System.putInt(modeResolver, modeKey, brightnessMode);
                            }
                        } else {
                            brightness = 192;
                        }
                    } else {
                        brightness = 128;
                    }
                } else {
                    ContentResolver modeResolver = activity.getContentResolver();
                    brightnessMode = 0;
                    String modeKey = "screen_brightness_mode";
                    Settings.System.putInt(modeResolver, modeKey, brightnessMode);
                    brightness = 64;
                }
                ContentResolver brightResolver = activity.getContentResolver();
                String brightKey = "screen_brightness";
                Settings.System.putInt(brightResolver, brightKey, brightness);
                Uri brightUri = Settings.System.getUriFor(brightKey);
                // notifyChange on the brightness URI reaches the observer registered in bindIcon,
                // which redraws the icon.
                activity.getContentResolver().notifyChange(brightUri, null);
                if (!TextUtils.equals(Build.BRAND, "samsung")) {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // The window override scales the level to 0..1, e.g. 192 / 255 ≈ 0.75; it is
                    // skipped when Build.BRAND equals samsung.
                    attributes.screenBrightness = brightness / 255.0F;
                    activity.getWindow().setAttributes(attributes);
                }
                // status takes the requested index even when it is outside 0 to 3, in which case
                // only level 1 is written.
                this.status = state;
        }
    }
}
