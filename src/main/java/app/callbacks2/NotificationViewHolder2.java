/*
 * Holds the card row for individual notifications (view types 1, 11, 111 and 1111) and exposes the
 * icon, app name, time, title and body text views that NotificationAdapter fills. When the
 * layout's blur view is a BlurView and the adapter has a panelState, the constructor gives the
 * view a blur background. That background comes from the panel's blur manager at the radius read
 * from the notification_blur_radius dimension. The row's click listener is attached last.
 */
package app.callbacks2;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.midelor.blur.util.BlurView;

import launcher.blur.BlurDrawable;
import launcher.blur.BlurManager;
import launcher.dispatch.ActionDispatcher;

public final class NotificationViewHolder2 extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final TextView appName;
    public final ImageView icon;
    public final TextView text2;
    public final TextView time;
    public final TextView title;

    public NotificationViewHolder2(
            NotificationAdapter notificationAdapter, View view) {
        super(view);
        this.adapter = notificationAdapter;
        this.icon = (ImageView) view.findViewById(R.id.notification_card_icon);
        this.text2 = (TextView) view.findViewById(R.id.notification_card_text);
        this.appName = (TextView) view.findViewById(R.id.notification_card_app);
        this.time = (TextView) view.findViewById(R.id.notification_card_time);
        this.title = (TextView) view.findViewById(R.id.notification_card_title);
        View blurCandidate = view.findViewById(R.id.notification_card_blur);
        if (blurCandidate instanceof BlurView) {
            ActionDispatcher panelState = notificationAdapter.panelState;
            if (panelState != null) {
                BlurView blurView = (BlurView) blurCandidate;
                // panelState.target must be a NotificationCenterView; any other object makes this
                // cast throw while the holder is being created.
                NotificationCenterView notificationCenterView = (NotificationCenterView) panelState.target;
                int radius = notificationCenterView.getResources().getDimensionPixelSize(R.dimen.notification_blur_radius);
                BlurManager blurManager = notificationCenterView.blurManager;
                // A drawable is only installed when the view has none, so an existing one and its
                // radius are left as they are.
                if (blurView.blurDrawable == null) {
                    blurView.blurRadius = radius;
                    BlurDrawable staticBlurDrawable = new BlurDrawable(blurManager, radius);
                    blurView.blurDrawable = staticBlurDrawable;
                    blurView.setBackgroundDrawable(staticBlurDrawable);
                }
            }
        }
        view.setOnClickListener(
                new androidx.appcompat.app.b_2(this, 3));
    }
}
