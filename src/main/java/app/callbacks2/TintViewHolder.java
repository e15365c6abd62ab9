/*
 * Holds the tint row placed between the individual notifications and the groups (view type 3);
 * NotificationAdapter colors tintIcon by dark mode. A click on the row goes to
 * MediaKeyClickListener mode 0 and is ignored.
 */
package app.callbacks2;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener;

public final class TintViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final ImageView tintIcon;

    public TintViewHolder(NotificationAdapter notificationAdapter, View view) {
        super(view);
        this.adapter = notificationAdapter;
        this.tintIcon = (ImageView) view.findViewById(R.id.notification_tint_icon);
        view.setOnClickListener(
                new MediaKeyClickListener(0));
        this.tintIcon.setOnClickListener(new ActionClickListener(this, 4));
    }
}
