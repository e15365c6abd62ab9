/*
 * ViewHolder for a forecast row, holding its icon, title, low and high views, which the adapter
 * fills in after construction.
 */
package app.launcher.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ForecastViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView lowView;
    public TextView highView;

    public ForecastViewHolder(View view) {
        super(view);
    }
}
