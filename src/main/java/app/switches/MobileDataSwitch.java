/*
 * Shows and toggles mobile data from a switch icon. bindIcon draws the icon according to whether
 * the mobile network is connected and registers a receiver for connectivity changes, and setup
 * unregisters that receiver. release tries the hidden setMobileDataEnabled method by reflection
 * and opens a settings screen when that fails.
 */
package app.switches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.h0_2;

import app.permission.PermissionRequest;
import com.welrovan.os14.switchwidget.SwitchViewImageView;
import compat.ReceiverCompat;

public final class MobileDataSwitch extends PermissionRequest {
    public ConnectivityManager connectivityManager;
    public h0_2 receiver;
    public SwitchViewImageView imageView;
    public int[] iconResIds;

    public MobileDataSwitch(Activity activity) {
        super(activity);
        iconResIds = new int[]{com.welrovan.os14.launcher.R.drawable.switch_mobile_data_off, com.welrovan.os14.launcher.R.drawable.switch_mobile_data_on};
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        receiver = new h0_2(this, 7);
        label = activity.getString(com.welrovan.os14.launcher.R.string.switch_mobile_data);
    }

    @Override
    public final String getDescription() {
        return this.label;
    }

    @Override
    public final void bindIcon(ImageView icon) {
        this.imageView = (SwitchViewImageView) icon;
        // Index 0 or 1 from getNetworkState picks the off or on icon.
        int state = this.getNetworkState();
        this.imageView.setImageResource(this.iconResIds[state]);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        h0_2 receiver = this.receiver;
        ReceiverCompat.registerReceiver(this.activity, receiver, intentFilter, 2);
    }

    @Override
    public final void setup() {
        h0_2 receiver = this.receiver;
        // Unregisters the receiver added in bindIcon; without that registration,
        // unregisterReceiver throws IllegalArgumentException.
        this.activity.unregisterReceiver(receiver);
    }

    @Override
    public final void release() {
        int state = this.getNetworkState();
        // The target is the opposite of the connection state: connected (1) gives 0, so false is
        // passed.
        int target = state == 1 ? 0 : 1;
        Context context = this.activity;
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = (ConnectivityManager) service;

        try {
            Class managerClass = manager.getClass();
            String methodName = "setMobileDataEnabled";
            Class paramType = Boolean.TYPE;
            Object[] args = new Object[]{Boolean.valueOf(target == 1)};
            managerClass.getMethod(methodName, paramType).invoke(manager, args);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the reflective lookup or call sends the user to the data roaming
            // settings instead.
            context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
            return;
        }
    }

    public final int getNetworkState() {
        try {
            // A null NetworkInfo for the mobile type throws here and, like any other failure,
            // reports 0.
            int connected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ? 1 : 0;
            return connected;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
