/*
 * Holds the row that heads an expanded notification group, which NotificationAdapter creates for
 * view type 4. On each bind the adapter writes the app's uppercase label, in the theme text color,
 * into appText. The constructor attaches three click listeners: one on the whole row, one on the
 * collapse area and one on the clear icon.
 */
package app.callbacks2;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener;

public final class AppHeaderViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final TextView appText;

    public AppHeaderViewHolder(
            NotificationAdapter notificationAdapter, View view) {
        super(view);
        this.adapter = notificationAdapter;
        this.appText = (TextView) view.findViewById(R.id.notification_app_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.notification_app_clear);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.notification_app_collapse);
        view.setOnClickListener(
                new ExpandClickListener(1));
        linearLayout.setOnClickListener(
                new androidx.appcompat.app.b_2(this, 4));
        imageView.setOnClickListener(
                new ActionClickListener(this, 3));
    }
}
