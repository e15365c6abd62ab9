/*
 * Holds the views of one notification row. When the row background is a BlurView, it gives that
 * view a blurred background backed by the notification center's BlurManager. The adapter's
 * panelState target is cast to NotificationCenterView without a check, so it must be one whenever
 * panelState is set.
 */
package app.callbacks2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.midelor.blur.util.BlurView;

import launcher.blur.BlurDrawable;
import launcher.blur.BlurManager;
import launcher.dispatch.ActionDispatcher;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final NotificationAdapter adapter;

    public final TextView dateView;
    public final TextView extraView;
    public final ImageView iconView;
    public final TextView timeView;
    public final TextView titleView;
    public final TextView subtitleView;

    public NotificationViewHolder(NotificationAdapter adapter, View item) {
        super(item);

        this.adapter = adapter;

        // Views are looked up once per holder, so binding code can reuse these references instead
        // of searching the view tree again.
        iconView = item.findViewById(R.id.iv_icon);
        titleView = item.findViewById(R.id.tv_title);
        subtitleView = item.findViewById(R.id.tv_subtitle);
        timeView = item.findViewById(R.id.tv_time);
        dateView = item.findViewById(R.id.tv_date);
        extraView = item.findViewById(R.id.notification_extra);
        View view = item.findViewById(R.id.iv_bg);

        if (view instanceof BlurView) {
            ActionDispatcher state = adapter.panelState;
            if (state != null) {
                BlurView blurView = (BlurView) view;
                NotificationCenterView center = (NotificationCenterView) state.target;

                // The blur radius comes from the noti_list_blur dimension, converted to whole
                // pixels.
                int radius = center.getResources().getDimensionPixelSize(R.dimen.noti_list_blur);
                BlurManager localBlurManager = center.blurManager;

                // Attach the blurred background only once
                if (blurView.blurDrawable == null) {
                    blurView.blurRadius = radius;
                    // A null BlurManager throws NullPointerException here, which is not caught and
                    // fails the holder's construction.
                    localBlurManager.getClass();
                    BlurDrawable blurDrawable2 = new BlurDrawable(localBlurManager, radius);
                    blurView.blurDrawable = blurDrawable2;
                    blurView.setBackgroundDrawable(blurDrawable2);
                }
            }
        }

        item.setOnClickListener(new androidx.appcompat.app.b_2(this, 2));
    }

}
