/*
 * Refreshes a tile's icon when a connection broadcast arrives; it keeps StateReceiver's weak tile
 * lookup in onReceive and changes only how the new state is read.
 */
package tiles;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.NetworkInfo;

import app.panel.listeners.BluetoothTile;
import app.panel.listeners.MobileDataTile;

/** Follows a connection's changes for its tile: kind 0 mobile data, kind 1 Bluetooth. */
public class ConnectivityReceiver extends StateReceiver {
    public ConnectivityReceiver(int kind) {
        super(kind);
    }

    @Override
    void update(ControlTile tile, Intent intent) {
        if (kind == 0) {
            MobileDataTile data = (MobileDataTile) tile;
            // Type 0 is the mobile network. The icon follows this queried state rather than the
            // intent, and a missing network counts as disconnected.
            NetworkInfo info = data.connectivityManager.getNetworkInfo(0);
            if (data.imageView != null) data.imageView.setImageResource(data.iconIds[info != null && info.isConnected() ? 1 : 0]);
        } else {
            BluetoothTile bluetooth = (BluetoothTile) tile;
            // A broadcast without EXTRA_STATE reads as off, so only STATE_ON selects icon 1.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            if (bluetooth.imageView != null) bluetooth.imageView.setImageResource(bluetooth.iconIds[state == BluetoothAdapter.STATE_ON ? 1 : 0]);
        }
    }
}
