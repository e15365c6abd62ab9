/*
 * Turns system broadcasts into tile icon updates: onReceive looks up the tile through tileRef and
 * passes it to update, which ConnectivityReceiver overrides for its own kinds.
 */
package tiles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import java.lang.ref.WeakReference;

import app.panel.listeners.AirplaneModeTile;
import app.panel.listeners.WifiTile;

/** Follows a setting's changes for its tile: kind 0 airplane mode, kind 1 Wi-Fi. */
public class StateReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * Held weakly so that a registered receiver does not keep a released tile alive; while this is
     * null or cleared, broadcasts are ignored.
     */
    public WeakReference<ControlTile> tileRef;

    public StateReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ControlTile tile = tileRef == null ? null : tileRef.get();
        if (tile != null) update(tile, intent);
    }

    void update(ControlTile tile, Intent intent) {
        // Any kind other than 0 takes the Wi-Fi branch.
        if (kind == 0) {
            AirplaneModeTile airplane = (AirplaneModeTile) tile;
            // The state from getAirplaneState indexes iconIds directly, so it has to stay within
            // that array.
            if (airplane.imageView != null) airplane.imageView.setImageResource(airplane.iconIds[airplane.getAirplaneState()]);
        } else {
            ((WifiTile) tile).updateState(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED ? 1 : 0);
        }
    }
}
