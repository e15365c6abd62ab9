/*
 * Shows mobile data connectivity as a panel tile and sends the user to the system data roaming
 * settings screen. bind paints the icon from whether network type 0 is connected and registers a
 * ConnectivityReceiver for connectivity changes; the receiver holds the tile weakly. toggle does
 * not switch data itself: it behaves exactly like openSettings, and both close the panel.
 */
package app.panel.listeners;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.ui2.UiUtils;

import com.welrovan.controlcenter.ControlCenterPanel;

import compat.ReceiverCompat;

import java.lang.ref.WeakReference;

import com.welrovan.os14.switchwidget.SwitchViewImageView;
import tiles.ConnectivityReceiver;
import tiles.ControlTile;

public final class MobileDataTile extends ControlTile {
    public final ControlCenterPanel panel;
    public final ConnectivityManager connectivityManager;
    public final int[] iconIds = {R.drawable.tile_mobile_data_off, R.drawable.tile_mobile_data_on};
    public SwitchViewImageView imageView;
    public ConnectivityReceiver receiver;

    public MobileDataTile(ControlCenterPanel panel, Context context) {
        super(context);
        this.panel = panel;
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
    }

    @Override
    public final void bind(SwitchViewImageView imageView) {
        this.imageView = imageView;
        boolean connected = false;
        // getNetworkInfo returns null for an unsupported type. The resulting exception, like any
        // other, is caught and leaves the icon off.
        try {
            if (connectivityManager.getNetworkInfo(0).isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(0);
        connectivityReceiver.tileRef = new WeakReference<>(this);
        this.receiver = connectivityReceiver;
        // The icon reflects a live connection, not the data setting, so data that is enabled but
        // not connected shows off.
        imageView.setImageResource(this.iconIds[connected ? 1 : 0]);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        ConnectivityReceiver connectivityReceiver2 = this.receiver;
        ReceiverCompat.registerReceiver(context, connectivityReceiver2, intentFilter, 2);
    }

    @Override
    public final void unbind() {
        // Any exception is swallowed, so unbind without a prior registration does not throw.
        try {
            this.context.unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void openSettings() {
        Context context = this.context;
        Intent flags = new Intent("android.settings.DATA_ROAMING_SETTINGS");
        flags.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UiUtils.startActivitySafely(context, flags);
        panel.closePanel();
    }

    @Override
    public final void toggle() {
        Context context = this.context;
        // There is no direct switch: the tap opens the same screen as openSettings.
        Intent flags = new Intent("android.settings.DATA_ROAMING_SETTINGS");
        flags.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UiUtils.startActivitySafely(context, flags);
        panel.closePanel();
    }
}
