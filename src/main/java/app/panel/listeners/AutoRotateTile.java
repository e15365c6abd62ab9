/*
 * Shows and switches the accelerometer auto-rotate system setting as a panel tile. bind paints the
 * icon from the setting and registers a content observer on it. That observer is kept both per
 * instance and in a static field, and unbind clears the static field only while it still points at
 * this tile's observer. toggle first makes sure the app may write system settings, sending the
 * user to the grant screen if not, then flips the value through setAutoRotate. setAutoRotate
 * updates the icon and announces the new state with a package-scoped broadcast. broadcastState
 * repaints and announces a state without writing any setting.
 */
package app.panel.listeners;

import com.welrovan.os14.launcher.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import callbacks.ViewInflater;

import com.android.customization.model.color.e_2;
import com.welrovan.controlcenter.ControlCenterPanel;

import java.lang.ref.WeakReference;

import com.welrovan.os14.switchwidget.SwitchViewImageView;
import tiles.ControlTile;

/**
 * The static observer holds the last registered one; each instance unregisters only its own, and
 * clears the static one only while it is still that observer.
 */
public final class AutoRotateTile extends ControlTile {
    public final ControlCenterPanel panel;
    public final int[] iconIds = {R.drawable.tile_rotation_off, R.drawable.tile_rotation_on};
    public SwitchViewImageView imageView;
    public static e_2 observer;
    /**
     * The observer this instance registered, kept separately because a later bind can replace the
     * static field.
     */
    private e_2 ownObserver;
    public final Context tileContext;

    public AutoRotateTile(ControlCenterPanel panel, Context context) {
        super(context);
        this.panel = panel;
        this.tileContext = context;
    }

    @Override
    public final void bind(SwitchViewImageView imageView) {
        this.imageView = imageView;
        int i = getAutoRotateState();
        imageView.setImageResource(this.iconIds[i]);
        // new Handler() binds to the calling thread's Looper, so bind must run on a thread that
        // has one.
        e_2 settingsObserver = new e_2(new Handler());
        settingsObserver.b = new WeakReference<>(this);
        this.ownObserver = settingsObserver;
        // This writes the static field through the instance, so a later bind on any tile replaces
        // it.
        this.observer = settingsObserver;
        // Passing true also reports changes to descendant URIs of the setting.
        this.tileContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, this.observer);
    }

    @Override
    public final void unbind() {
        if (this.ownObserver != null) {
            try {
                this.context.getContentResolver().unregisterContentObserver(this.ownObserver);
            } catch (Exception e) {
            }
            if (this.observer == this.ownObserver) {
                this.observer = null;
            }
            this.ownObserver = null;
        }
    }

    /**
     * openSettings opens nothing and leaves the panel open.
     */
    @Override
    public final void openSettings() {
    }

    @Override
    public final void toggle() {
        Context context;
        boolean canWrite;
        // Below API level M, or with a null context, no runtime check is made and canWrite is
        // treated as true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (context = this.context) != null) {
            canWrite = Settings.System.canWrite(context);
            if (!canWrite) {
                // Ask for the permission to modify system settings and close the panel
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Toast.makeText(context, R.string.write_settings_needed, Toast.LENGTH_LONG).show();
                // The panel is closed through a broadcast limited to this package before the grant
                // screen is opened.
                Intent closeIntent = new Intent(ViewInflater.withPackageName(context, new StringBuilder(), ".service_close_control_center"));
                closeIntent.setPackage(context.getPackageName());
                context.sendBroadcast(closeIntent);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If the grant screen is absent, only devices whose Build.BRAND equals the
                    // listed value get the app details screen instead; on others the exception is
                    // just logged.
                    if (TextUtils.equals("Meizu", Build.BRAND)) {
                        Intent detailsIntent = new Intent();
                        detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        detailsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        detailsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(detailsIntent);
                    }
                    e.printStackTrace();
                }
            }
        } else {
            canWrite = true;
        }
        // Without the write grant the setting is left unchanged, but the panel still closes below.
        if (canWrite) {
            int autoRotateState = getAutoRotateState();
            if (autoRotateState != 0) {
                if (autoRotateState == 1) {
                    setAutoRotate(0);
                }
            } else {
                setAutoRotate(1);
            }
        }
        panel.closePanel();
    }

    /**
     * When the setting does not exist, the stack trace is printed and the tile reports 1, that is,
     * on.
     */
    public final int getAutoRotateState() {
        try {
            return Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return 1;
        }
    }

    public final void broadcastState(int i) {
        imageView.setImageResource(iconIds[i]);
        StringBuilder sb = new StringBuilder();
        Context context = this.context;
        String action = ViewInflater.withPackageName(context, sb, ".state_change");
        Intent intent = new Intent(action);
        intent.putExtra("type", "lock");
        intent.putExtra("state", i);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public final void setAutoRotate(int i) {
        Context context = this.context;
        // Before auto-rotate is enabled, the current display rotation is stored as user_rotation.
        if (i == 1) {
            int rotation = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRotation();
            Settings.System.putInt(context.getContentResolver(), "user_rotation", rotation);
        }
        if (i == 1) {
            Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 0);
        }
        // The icon is set here directly; i must be 0 or 1 to index iconIds.
        this.imageView.setImageResource(this.iconIds[i]);
        // This is the same broadcast as broadcastState, with type "lock" and the new state,
        // restricted to this app's package by setPackage.
        Intent intent = new Intent(ViewInflater.withPackageName(context, new StringBuilder(), ".state_change"));
        intent.putExtra("type", "lock");
        intent.putExtra("state", i);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
