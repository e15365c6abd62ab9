/*
 * Maps a switch-widget type string to a new switch bound to the activity. Ringer and wifi share
 * one class, told apart by 0 or 1.
 */
package app.switches;

import android.app.Activity;

import app.permission.PermissionRequest;

/** Makes the switch of a switch-widget type (ConfigInit.createPermissionRequest). */
public final class SwitchFactory {
    /** ringer, wifi, brightness, rotation, mobile_data or auto_sync. */
    public static PermissionRequest create(Activity activity, String type) {
        switch (type) {
            case "ringer": return new ConnectivitySwitch(activity, 0);
            case "wifi": return new ConnectivitySwitch(activity, 1);
            case "brightness": return new MultiModeSwitch(activity);
            case "rotation": return new SystemSettingSwitch(activity);
            case "mobile_data": return new MobileDataSwitch(activity);
            case "auto_sync": return new AutoSyncSwitch(activity);
            // An unknown or differently cased type throws instead of returning null.
            default: throw new IllegalArgumentException("switch type " + type);
        }
    }
}
