/*
 * ViewHolder for an hourly entry, holding its icon, container layout, time and value views, all
 * assigned after construction.
 */
package app.launcher.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HourlyViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public LinearLayout container;
    public TextView timeView;
    public TextView valueView;

    public HourlyViewHolder(View view) {
        super(view);
    }
}
