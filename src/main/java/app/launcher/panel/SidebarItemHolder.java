/*
 * View holder with public slots for a context, title, icon, badge and container; the constructor
 * sets none of them, so callers fill them in after creating it.
 */
package app.launcher.panel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SidebarItemHolder extends RecyclerView.ViewHolder {
    public Context context;
    public TextView title;
    public ImageView icon;
    public ImageView badge;
    public RelativeLayout container;

    public SidebarItemHolder(View itemView) {
        super(itemView);
    }
}
