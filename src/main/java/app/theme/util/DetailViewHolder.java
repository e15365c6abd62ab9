/*
 * View holder for a detail row with container, icon, time and title views. The constructor leaves
 * all four fields null for the binding code to set.
 */
package app.theme.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView iconView;
    public TextView timeView;
    public TextView titleView;

    public DetailViewHolder(View v) {
        super(v);
    }
}
