/*
 * Shows and switches Wi-Fi as a panel tile. bind paints the icon from WifiManager and registers a
 * StateReceiver held in a static field, first trying to unregister whatever receiver that field
 * held. toggle flips Wi-Fi through a worker thread on older platforms, and from API level Q on
 * opens the Wi-Fi settings screen. updateState repaints the icon and, once toggle has run,
 * announces the state with a package-scoped broadcast.
 */
package app.panel.listeners;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.launcher.ui.ThemeApplyRunnable;
import app.ui2.UiUtils;

import callbacks.ViewInflater;

import com.welrovan.controlcenter.ControlCenterPanel;

import compat.ReceiverCompat;

import java.lang.ref.WeakReference;

import com.welrovan.os14.switchwidget.SwitchViewImageView;
import tiles.ControlTile;
import tiles.StateReceiver;

public final class WifiTile extends ControlTile {
    public final WifiManager wifiManager;
    public final int[] iconIds = {R.drawable.tile_wifi_off, R.drawable.tile_wifi_on};
    public SwitchViewImageView imageView;
    public final ControlCenterPanel panel;
    /**
     * Cleared by toggle; while it is false, updateState sends the state broadcast.
     */
    public boolean broadcastEnabled = true;
    /**
     * The field is static, so every WifiTile instance shares it and each bind overwrites it.
     */
    public static StateReceiver receiver;

    public WifiTile(ControlCenterPanel panel, Context context) {
        super(context);
        this.panel = panel;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }

    @Override
    public final void bind(SwitchViewImageView imageView) {
        this.imageView = imageView;
        // Only WifiManager state 3 shows on; any other state shows off.
        int i = this.wifiManager.getWifiState() == 3 ? 1 : 0;
        imageView.setImageResource(this.iconIds[i]);
        // Called before the static receiver is replaced, so the receiver from an earlier bind, by
        // this or another instance, is unregistered first. A failure here is swallowed.
        unbind();
        StateReceiver stateReceiver = new StateReceiver(1);
        stateReceiver.tileRef = new WeakReference<>(this);
        this.receiver = stateReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        ReceiverCompat.registerReceiver(context, receiver, intentFilter, 2);
    }

    @Override
    public final void unbind() {
        try {
            this.context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void openSettings() {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = this.context;
        UiUtils.startActivitySafely(context, intent);
        // Besides closing its own panel, openSettings sends the close action as a broadcast
        // restricted to this package.
        Intent intent2 = new Intent(ViewInflater.withPackageName(context, new StringBuilder(), ".service_close_control_center"));
        intent2.setPackage(context.getPackageName());
        context.sendBroadcast(intent2);
        panel.closePanel();
    }

    @Override
    public final void toggle() {
        Context context = this.context;
        // Set before switching, so updateState broadcasts the state changes that arrive after this
        // tap.
        this.broadcastEnabled = false;
        int i = this.wifiManager.getWifiState() == 3 ? 1 : 0;
        // From Android 10 on, Wi-Fi can only be switched from the settings screen
        if (i != 0) {
            if (i == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UiUtils.startActivitySafely(context, intent);
                } else {
                    // The worker gets target 0 to turn Wi-Fi off when it is on; the other branch
                    // passes 1.
                    new Thread(new ThemeApplyRunnable(0, 5, this)).start();
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent2 = new Intent("android.settings.WIFI_SETTINGS");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UiUtils.startActivitySafely(context, intent2);
            } else {
                new Thread(new ThemeApplyRunnable(1, 5, this)).start();
            }
        }
        String str = Build.BRAND;
        // contains is case-sensitive, hence the separate spellings. On these listed brands the
        // panel stays open.
        if (str.contains("oneplus") || str.contains("OnePlus") || str.contains("Oneplus") || str.contains("motorola") || str.contains("samsung")) {
        } else {
            this.panel.closePanel();
        }
    }

    public final void updateState(int i) {
        // i must be 0 or 1 to index iconIds.
        this.imageView.setImageResource(this.iconIds[i]);
        if (!this.broadcastEnabled) {
            StringBuilder sb = new StringBuilder();
            Context context = this.context;
            String action = ViewInflater.withPackageName(context, sb, ".state_change");
            Intent intent = new Intent(action);
            intent.putExtra("type", "wifi");
            intent.putExtra("state", i);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
