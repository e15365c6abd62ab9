/*
 * Hosts a launcher widget showing four switch buttons. inflateSwitches loads the switch types
 * saved for widgetId and inflates the four-switch layout. It gives each SwitchViewImageView a
 * PermissionRequest built from its type, then swaps the panel into container. While the view is
 * attached, receiver listens for the switch-widget update broadcast. On detach, the panel is found
 * again by widgetId, its four switches are released and the receiver is unregistered.
 */
package app.permission;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.w3_2;

import compat.ReceiverCompat;
import app.launcher.task.ConfigInit;
import app.receiver.DispatchReceiver;
import tasks.BackgroundTaskRunner;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.switchwidget.SwitchViewImageView;

import java.util.ArrayList;

public final class LauncherSwitchWidgetHostView extends LauncherKKWidgetHostView {
    public ViewGroup container;
    /**
     * This id is both the key for loading switch types and the id of the inflated panel, and
     * onDetachedFromWindow uses it to find the panel again.
     */
    public int widgetId;
    /**
     * Indices 0 to 3 are read, so a list with fewer than four entries throws
     * IndexOutOfBoundsException.
     */
    public ArrayList switchTypes;
    public DispatchReceiver receiver;

    public LauncherSwitchWidgetHostView(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public final void inflateSwitches() {
        final Context context = this.getContext();
        final int widgetId = this.widgetId;
        this.switchTypes = BackgroundTaskRunner.loadSwitchTypes(context, widgetId);
        final View inflate = View.inflate(context, R.layout.switch_widget_four, null);
        // Tagging the panel with widgetId is what lets onDetachedFromWindow locate it later.
        inflate.setId(widgetId);
        // The host context must be an Activity; any other Context fails this cast.
        final Activity activity = (Activity) context;
        // Switch type i becomes the template of the i-th image view below, in list order.
        final PermissionRequest permissionRequest = ConfigInit.createPermissionRequest(activity, (String) this.switchTypes.get(0));
        final PermissionRequest permissionRequest2 = ConfigInit.createPermissionRequest(activity, (String) this.switchTypes.get(1));
        final PermissionRequest permissionRequest3 = ConfigInit.createPermissionRequest(activity, (String) this.switchTypes.get(2));
        final PermissionRequest permissionRequest4 = ConfigInit.createPermissionRequest(activity, (String) this.switchTypes.get(3));
        final SwitchViewImageView switchViewImageView = (SwitchViewImageView) inflate.findViewById(2131363542);
        final SwitchViewImageView switchViewImageView2 = (SwitchViewImageView) inflate.findViewById(2131363543);
        final SwitchViewImageView switchViewImageView3 = (SwitchViewImageView) inflate.findViewById(2131363544);
        final SwitchViewImageView switchViewImageView4 = (SwitchViewImageView) inflate.findViewById(2131363545);
        inflate.findViewById(R.id.switch_widget_setting).setOnClickListener(new w3_2(4, this, context));
        switchViewImageView.setTemplate(permissionRequest);
        switchViewImageView2.setTemplate(permissionRequest2);
        switchViewImageView3.setTemplate(permissionRequest3);
        switchViewImageView4.setTemplate(permissionRequest4);
        final ViewGroup container = this.container;
        // Clearing first means a repeated call replaces the panel instead of stacking a second
        // one.
        container.removeAllViews();
        container.addView(inflate);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ReceiverCompat.registerReceiver(this.getContext(), this.receiver, new IntentFilter("com.xmodel.switchwidget.ACTION_SWITCH_WIDGET_UPDATE"), 4);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getContext();
        // This requires inflateSwitches to have run with the current widgetId, since the panel is
        // found only by that id.
        final View viewById = this.findViewById(this.widgetId);
        final SwitchViewImageView switchViewImageView = (SwitchViewImageView) viewById.findViewById(2131363542);
        final SwitchViewImageView switchViewImageView2 = (SwitchViewImageView) viewById.findViewById(2131363543);
        final SwitchViewImageView switchViewImageView3 = (SwitchViewImageView) viewById.findViewById(2131363544);
        final SwitchViewImageView switchViewImageView4 = (SwitchViewImageView) viewById.findViewById(2131363545);
        switchViewImageView.release();
        switchViewImageView2.release();
        switchViewImageView3.release();
        switchViewImageView4.release();
        // Any failure to unregister is swallowed, and receiver is cleared only when unregistering
        // succeeds.
        if (this.receiver != null) {
            try {
                this.getContext().unregisterReceiver(this.receiver);
                this.receiver = null;
            } catch (Exception ex) {}
        }
    }
}
