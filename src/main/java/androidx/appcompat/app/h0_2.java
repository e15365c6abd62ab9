package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.controlcenter.ControlCenterPanel;

import state.ActivityStateChecker;

/**
 * The app's merged broadcast receiver (filed under this package by the shrinker): kind picks the
 * owner. Kind 2 is the control center panel's receiver (registered while the panel is attached):
 * volume and ringer changes redraw the three volume icons, a close request or the system's
 * close-dialogs broadcast closes the panel, a background change captures the blur again. Kind 1: the
 * picker's preview shows the view that the launcher's renderer made for it. Kind 7: the mobile-data switch.
 */
public final class h0_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public h0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2: {
                ControlCenterPanel panel = (ControlCenterPanel) target;
                String action = intent.getAction();
                if (TextUtils.equals(action, "VOLUME_CHANGE") || TextUtils.equals(action, "android.media.RINGER_MODE_CHANGED")) {
                    // Same scale as initViews: streams 3 (music), 4 (alarm) and 5 (notification).
                    panel.setVolumeIcon(panel.volumeIcon1, ActivityStateChecker.getVolume(panel.appContext, 3) * 100 / 255);
                    panel.setVolumeIcon(panel.volumeIcon2, ActivityStateChecker.getVolume(panel.appContext, 4) * 100 / 255);
                    panel.setVolumeIcon(panel.volumeIcon3, ActivityStateChecker.getVolume(panel.appContext, 5) * 100 / 255);
                } else if (TextUtils.equals(action, panel.appContext.getPackageName() + ".close_control_center_panel")
                        || TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    panel.closePanel();
                } else if (TextUtils.equals(action, "action_change_control_center_background")) {
                    panel.updateBlur();
                }
                return;
            }
            case 1: { // the picker's preview: the launcher's preview renderer has put its view under this callback's id
                app.picker.customization.PreviewSurfaceCallback callback = (app.picker.customization.PreviewSurfaceCallback) target;
                android.view.View view = (android.view.View) app.picker.customization.PreviewSurfaceCallback.pendingCallbacks.get(callback.callbackId);
                if (view != null) callback.attachView(view);
                return;
            }
            case 7: { // the mobile-data switch: a connectivity change redraws its icon
                app.switches.MobileDataSwitch sw = (app.switches.MobileDataSwitch) target;
                if (sw.imageView != null) sw.imageView.setImageResource(sw.iconResIds[sw.getNetworkState()]);
                return;
            }
            default:
                throw new UnsupportedOperationException("h0_2 kind " + kind);
        }
    }
}
