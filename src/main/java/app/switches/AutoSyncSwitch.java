/*
 * Toggles the system master auto-sync flag from a switch icon, choosing the off or on drawable by
 * the flag's value, and shows an explanatory toast on the first toggle only.
 */
package app.switches;

import android.app.Activity;
import android.content.ContentResolver;
import android.widget.ImageView;
import android.widget.Toast;

import app.permission.PermissionRequest;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.switchwidget.SwitchViewImageView;

public final class AutoSyncSwitch extends PermissionRequest {
    public SwitchViewImageView imageView;
    public int[] iconResIds;

    public AutoSyncSwitch(Activity activity) {
        super(activity);
        iconResIds = new int[]{com.welrovan.os14.launcher.R.drawable.switch_auto_sync_off, com.welrovan.os14.launcher.R.drawable.switch_auto_sync_on};
        label = activity.getString(com.welrovan.os14.launcher.R.string.switch_auto_sync);
    }

    @Override
    public final String getDescription() {
        String label = this.label;
        return label;
    }

    @Override
    public final void bindIcon(ImageView icon) {
        this.imageView = (SwitchViewImageView) icon;
        // The flag maps to index 0 for off and 1 for on in iconResIds.
        int syncState = ContentResolver.getMasterSyncAutomatically() ? 1 : 0;
        icon.setImageResource(this.iconResIds[syncState]);
    }

    @Override
    public final void setup() {
    }

    @Override
    public final void release() {
        Activity activity = this.activity;
        boolean firstAutosync = SettingData.getFirstAutosync(activity);
        if (firstAutosync) {
            Toast.makeText(activity, "Auto sync data to your phone's cloud account", Toast.LENGTH_LONG).show();
            // Clearing the stored flag makes the toast appear once, not on every toggle.
            SettingData.setFirstAutosync(activity, false);
        }

        // Reads the live system flag rather than status, so a change made elsewhere is still
        // flipped correctly.
        boolean enable = !ContentResolver.getMasterSyncAutomatically();
        ContentResolver.setMasterSyncAutomatically(enable);
        int syncState;
        if (enable) {
            syncState = 1;
        } else {
            syncState = 0;
        }
        // imageView is set only in bindIcon, so bindIcon must run before release.
        this.imageView.setImageResource(this.iconResIds[syncState]);

        this.status = syncState;
    }
}
