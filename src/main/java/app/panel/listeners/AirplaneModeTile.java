/*
 * Shows and switches the system airplane mode setting as a control panel tile. bind paints the
 * icon from the current global setting and registers a StateReceiver that holds the tile weakly;
 * unbind drops that registration. toggle reads the setting, writes the opposite value and
 * broadcasts the change, and opens the settings screen when that fails. Both toggle and
 * openSettings close the panel afterwards.
 */
package app.panel.listeners;

import com.welrovan.os14.launcher.R;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import app.ui2.UiUtils;

import com.welrovan.controlcenter.ControlCenterPanel;

import compat.ReceiverCompat;

import java.lang.ref.WeakReference;

import com.welrovan.os14.switchwidget.SwitchViewImageView;
import tiles.ControlTile;
import tiles.StateReceiver;

public final class AirplaneModeTile extends ControlTile {
    public final ControlCenterPanel panel;
    /**
     * Indexed by state: 0 gives the off icon and 1 gives the on icon.
     */
    public final int[] iconIds = {R.drawable.tile_airplane_off, R.drawable.tile_airplane_on};
    public SwitchViewImageView imageView;
    public StateReceiver receiver;

    public AirplaneModeTile(ControlCenterPanel panel, Context context) {
        super(context);
        this.panel = panel;
    }

    @Override
    public final void bind(SwitchViewImageView imageView) {
        this.imageView = imageView;
        imageView.setImageResource(this.iconIds[getAirplaneState()]);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        StateReceiver receiver = new StateReceiver(0);
        // The reference is weak, so the registered receiver does not keep the tile reachable after
        // the panel drops it.
        receiver.tileRef = new WeakReference<>(this);
        this.receiver = receiver;
        ReceiverCompat.registerReceiver(context, receiver, intentFilter, 2);
    }

    @Override
    public final void unbind() {
        // Any exception is swallowed, so calling unbind before bind, or calling it twice, does not
        // throw.
        try {
            this.context.unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void openSettings() {
        Context context = this.context;
        UiUtils.startActivitySafely(context, new Intent("android.settings.AIRPLANE_MODE_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        panel.closePanel();
    }

    @Override
    public final void toggle() {
        int airplaneState = getAirplaneState();
        // Only 0 and 1 are acted on: 0 writes 1 and 1 writes 0. Any other stored value leaves the
        // setting alone, but the panel still closes.
        if (airplaneState != 0) {
            if (airplaneState == 1) {
                setAirplaneMode(0);
            }
        } else {
            setAirplaneMode(1);
        }
        panel.closePanel();
    }

    public final int getAirplaneState() {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // A missing setting gives null, which parseInt rejects with NumberFormatException, so
            // an absent value reads as 0 (off).
            return Integer.parseInt(Settings.Global.getString(contentResolver, "airplane_mode_on"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void setAirplaneMode(int i) {
        Context context = this.context;
        Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
        // The extra is true only for 1, so setAirplaneMode(0) broadcasts state=false.
        intent.putExtra("state", i == 1);
        try {
            Settings.Global.putInt(context.getContentResolver(), "airplane_mode_on", i);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Fall back to the system settings screen when the write or the broadcast is refused
            Intent flags = new Intent("android.settings.AIRPLANE_MODE_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UiUtils.startActivitySafely(context, flags);
        }
    }
}
