/*
 * Implements quick switches for system settings: mode 0 opens location settings, mode 1 cycles the
 * screen-off timeout, and the default branch toggles auto-rotation, which the one-argument
 * constructor builds with its icons, observer and label. bindIcon shows the current value and
 * registers a ContentObserver on the matching settings URI, setup unregisters it, and release
 * applies one tap. Modes other than 0 read the live setting through getState and write settings
 * only after requestWriteSettings returns true.
 */
package app.switches;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.ImageView;

import app.permission.PermissionRequest;
import com.welrovan.os14.switchwidget.SwitchViewImageView;

public final class SystemSettingSwitch extends PermissionRequest {
    public final int mode;

    public int[] iconResIds;
    public ContentObserver observer;
    public SwitchViewImageView icon;

    public SystemSettingSwitch(final Activity activity) {
        super(activity);
        this.mode = 2;
        iconResIds = new int[]{R.drawable.switch_rotation_off, R.drawable.switch_rotation_on};
        observer = new com.android.customization.model.color.e_2(this, new Handler(), 3);
        this.label = activity.getResources().getString(R.string.switch_rotation);
    }

    /**
     * Sets only the mode; icons, observer and label stay null here.
     */
    public SystemSettingSwitch(final Activity activity, final int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public final String getDescription() {
        return this.label;
    }

    @Override
    public final void bindIcon(final ImageView icon) {
        switch (mode) {
            case 0: {
                this.icon = (SwitchViewImageView) icon;
                icon.setImageResource(iconResIds[0]);
                // Location always shows icon 0 and watches the secure location_providers_allowed
                // setting without descendants.
                activity.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("location_providers_allowed"), false, (SettingsObserver) observer);
                break;
            }
            case 1: {
                this.icon = (SwitchViewImageView) icon;
                final int state = getState();
                icon.setImageResource(iconResIds[state]);
                // A failed registration is ignored; the icon already shows the value read.
                try {
                    activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_off_timeout"), true, (com.android.customization.model.color.e_2) observer);
                } catch (Exception ignored) {}
                break;
            }
            default: {
                this.icon = (SwitchViewImageView) icon;
                final int state = getState();
                icon.setImageResource(iconResIds[state]);
                // Rotation watches accelerometer_rotation, including descendant URIs.
                activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, (com.android.customization.model.color.e_2) observer);
                break;
            }
        }
    }

    @Override
    public final void setup() {
        switch (mode) {
            case 0: {
                // Location mode unregisters but keeps its observer reference; the other modes
                // clear it afterwards, so a repeated setup skips unregistering.
                final SettingsObserver settingsObserver = (SettingsObserver) observer;
                if (settingsObserver != null) {
                    activity.getContentResolver().unregisterContentObserver(settingsObserver);
                    break;
                }
                break;
            }
            case 1: {
                if ((com.android.customization.model.color.e_2) observer != null) {
                    try {
                        activity.getContentResolver().unregisterContentObserver((com.android.customization.model.color.e_2) observer);
                        observer = null;
                    } catch (Exception ignored) {}
                    break;
                }
                break;
            }
            default: {
                if ((com.android.customization.model.color.e_2) observer != null) {
                    activity.getContentResolver().unregisterContentObserver((com.android.customization.model.color.e_2) observer);
                    observer = null;
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void release() {
        switch (mode) {
            case 0: {
                // Location is not toggled here; tapping opens the system location settings in a
                // new task.
                final Intent intent = new Intent();
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                if (requestWriteSettings()) {
                    // At a 60-second timeout getState gives 2, so the next step is 3, which is 300
                    // seconds.
                    final int state = this.getState();
                    // Steps wrap at the icon array length, so its size sets how many timeout steps
                    // are cycled.
                    final int nextState = (state + 1) % this.iconResIds.length;
                    // Timeout step in seconds; -1 stands for no timeout
                    int timeoutSeconds;
                    switch (nextState) {
                        case 0: {
                            timeoutSeconds = 10;
                            break;
                        }
                        case 1: {
                            timeoutSeconds = 30;
                            break;
                        }
                        case 2: {
                            timeoutSeconds = 60;
                            break;
                        }
                        case 3: {
                            timeoutSeconds = 300;
                            break;
                        }
                        case 4: {
                            timeoutSeconds = 600;
                            break;
                        }
                        default: {
                            timeoutSeconds = -1;
                            break;
                        }
                    }
                    final Context context = this.activity;
                    // From Android M a negative step writes 0; otherwise seconds become
                    // milliseconds, so step 3 writes 300 * 1000 = 300000.
                    if (timeoutSeconds < 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Settings.System.putInt(context.getContentResolver(), "screen_off_timeout", 0);
                    } else {
                        Settings.System.putInt(context.getContentResolver(), "screen_off_timeout", timeoutSeconds * 1000);
                    }
                    // Guards the icon lookup against a step beyond the icon array.
                    if (nextState >= 0 && nextState < this.iconResIds.length) {
                        this.icon.setImageResource(this.iconResIds[nextState]);
                    }
                    this.status = nextState;
                }
                break;
            }
            default: {
                if (requestWriteSettings()) {
                    final int state = this.getState();
                    // Only rotation values 0 and 1 are toggled; any other value is left alone.
                    if (state != 0) {
                        if (state == 1) {
                            this.applyState(0);
                        }
                    } else {
                        this.applyState(1);
                    }
                    break;
                }
                break;
            }
        }
    }

    /**
     * Reads the live system setting and maps it to an icon index for the current mode.
     */
    public int getState() {
        switch (mode) {
            case 1: {
                int timeout;
                // A missing setting counts as -1, which maps to step 5.
                try {
                    timeout = Settings.System.getInt(this.activity.getContentResolver(), "screen_off_timeout");
                } catch (Settings.SettingNotFoundException ex) {
                    ex.printStackTrace();
                    timeout = -1;
                }
                // Index of the timeout step; 5 when no timeout is set
                final int seconds = timeout / 1000;
                if (timeout <= 0) {
                    return 5;
                }
                // Integer division truncates: 45000 ms gives 45 seconds and step 2, and 10999 ms
                // gives 10 seconds and step 0.
                if (seconds <= 10) {
                    return 0;
                }
                if (seconds <= 30) {
                    return 1;
                }
                if (seconds <= 60) {
                    return 2;
                }
                if (seconds <= 300) {
                    return 3;
                }
                return 4;
            }
            default: {
                int rotation;
                try {
                    // An unset auto-rotation is reported as on, 1.
                    rotation = Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation");
                } catch (Settings.SettingNotFoundException ex) {
                    ex.printStackTrace();
                    rotation = 1;
                }
                return rotation;
            }
        }
    }

    /**
     * Writes auto-rotation on for state 1 and off for any other state, then records status; when
     * turning it on, the current display rotation, a Surface.ROTATION_* value from 0 to 3, is
     * first written to user_rotation.
     */
    public void applyState(final int newState) {
        final Context activity = this.activity;
        if (newState == 1) {
            final int rotation = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getRotation();
            Settings.System.putInt(activity.getContentResolver(), "user_rotation", rotation);
        }
        if (newState == 1) {
            Settings.System.putInt(activity.getContentResolver(), "accelerometer_rotation", 1);
        } else {
            Settings.System.putInt(activity.getContentResolver(), "accelerometer_rotation", 0);
        }
        this.status = newState;
    }
}
