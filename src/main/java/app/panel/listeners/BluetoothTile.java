/*
 * Shows and switches the Bluetooth adapter as a panel tile. bind paints the icon from the default
 * adapter and registers a ConnectivityReceiver for adapter state changes; the receiver holds the
 * tile weakly. toggle computes the opposite state and hands it to a new thread. When
 * UiUtils.atLeast31 is set and the Bluetooth permission check fails, toggle instead asks for the
 * permission with a dialog. openSettings opens the Bluetooth settings screen, while whether toggle
 * closes the panel depends on the device brand.
 */
package app.panel.listeners;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.ui2.UiUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.controlcenter.ControlCenterPanel;
import app.ads.PermissionUtils;
import com.welrovan.os14.launcher.setting.sub.DialogClickListener;

import androidx.viewpager2.widget.r_2;

import compat.ReceiverCompat;

import java.lang.ref.WeakReference;

import com.welrovan.os14.switchwidget.SwitchViewImageView;
import tiles.ConnectivityReceiver;
import tiles.ControlTile;

public final class BluetoothTile extends ControlTile {
    public final ControlCenterPanel panel;
    public final int[] iconIds = {R.drawable.tile_bluetooth_off, R.drawable.tile_bluetooth_on};
    public final Context tileContext;
    public SwitchViewImageView imageView;
    public ConnectivityReceiver receiver;

    public BluetoothTile(ControlCenterPanel panel, Context context) {
        super(context);
        this.panel = panel;
        this.tileContext = context;
    }

    @Override
    public final void bind(SwitchViewImageView imageView) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter shows the off icon.
        int i = defaultAdapter == null ? 0 : defaultAdapter.isEnabled() ? 1 : 0;
        this.imageView = imageView;
        imageView.setImageResource(this.iconIds[i]);
        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(1);
        connectivityReceiver.tileRef = new WeakReference<>(this);
        this.receiver = connectivityReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        // A failed registration is swallowed, so bind still completes.
        try {
            ReceiverCompat.registerReceiver(context, this.receiver, intentFilter, 2);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void unbind() {
        try {
            this.context.unregisterReceiver(this.receiver);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void openSettings() {
        Context context = this.context;
        Intent flags = new Intent("android.settings.BLUETOOTH_SETTINGS");
        flags.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UiUtils.startActivitySafely(context, flags);
        panel.closePanel();
    }

    @Override
    public final void toggle() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // i is the target state: 1 when the adapter is off or absent, 0 when it is on. For
        // example, an enabled adapter gives 0, which switches it off.
        int i = defaultAdapter == null ? 1 : !defaultAdapter.isEnabled() ? 1 : 0;
        BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
        // With no adapter nothing is switched, though the brand check below still runs.
        if (defaultAdapter2 != null) {
            Context context = this.context;
            if (UiUtils.atLeast31 && PermissionUtils.checkBluetoothPermission(context) != 0) {
                // Ask for the Bluetooth permission before switching
                if (UiUtils.atLeast23 && context instanceof Activity && !((Activity) context).isDestroyed()) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, 2132018043);
                    materialAlertDialogBuilder.setTitle(R.string.bluetooth_permission_title).setPositiveButton(R.string.switch_permission_allow, new DialogClickListener(this, 4)).setNegativeButton(R.string.switch_permission_cancel, null);
                    Drawable background = materialAlertDialogBuilder.getBackground();
                    // The dialog background is rounded with the alert_corner_radius dimension only
                    // when it is a MaterialShapeDrawable.
                    if (background instanceof MaterialShapeDrawable) {
                        MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
                        materialShapeDrawable.setCornerSize(context.getResources().getDimension(R.dimen.alert_corner_radius));
                    }
                    materialAlertDialogBuilder.show();
                }
            } else {
                // The target state and the adapter are passed to r_2, which runs on a new thread
                // rather than on the calling one.
                new Thread(new r_2(i, 2, defaultAdapter2)).start();
            }
        }
        String brand = Build.BRAND;
        // contains is case-sensitive, so each spelling is tested separately. On these listed
        // brands the panel is left open after toggling.
        if (brand.contains("oneplus") || brand.contains("OnePlus") || brand.contains("Oneplus") || brand.contains("motorola") || brand.contains("samsung")) {
        } else {
            this.panel.closePanel();
        }
    }
}
