/*
 * View holder for an event row with icon, time and title views. The constructor leaves the fields
 * null for the binding code to set.
 */
package app.theme.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TimedEventViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView timeView;
    public TextView titleView;

    public TimedEventViewHolder(View view) {
        super(view);
    }
}
