/*
 * Base for a switch's permission handling, tied to one Activity; subclasses supply the
 * description, icon binding, setup and release. requestWriteSettings reports whether the app may
 * modify system settings. When it may not, it shows a dialog whose button opens the matching
 * settings screen.
 */
package app.permission;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.Intent;
import android.net.Uri;

public abstract class PermissionRequest {
    public final Activity activity;
    public String label;
    public int status = 0;

    public PermissionRequest(final Activity activity) {
        this.activity = activity;
    }

    public abstract String getDescription();

    public final boolean requestWriteSettings() {
        // Below API 23 this permission is granted at install, so the check is skipped and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Activity activity = this.activity;
            if (activity != null) {
                final boolean canWrite = Settings.System.canWrite(activity);
                if (!canWrite) {
                    final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, 2132017562);
                    materialAlertDialogBuilder.setTitle(R.string.notice_dialog_title).setMessage(R.string.modify_system_settings_message).setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
                        // Opens this app's entry of the modify-system-settings screen; a failed start is swallowed.
                        try {
                            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (Exception ignored) {
                        }
                    });
                    materialAlertDialogBuilder.show();
                }
                // The method returns at once, giving false while the dialog is still showing; a
                // grant made later is seen only on a later call.
                return canWrite;
            }
        }
        // A null activity also yields true.
        return true;
    }

    public abstract void bindIcon(final ImageView p0);

    public abstract void release();

    public abstract void setup();
}
