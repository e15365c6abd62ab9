/*
 * RecyclerView row holder that keeps the IconShapeAdapter that made it. It finds its title
 * TextView by resource id once, at construction, so each bind skips the lookup.
 */
package app.jalrovik;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final IconShapeAdapter owner;

    public LabelViewHolder(IconShapeAdapter iconShapeAdapter, View itemView) {
        super(itemView);
        owner = iconShapeAdapter;
        titleView = (TextView) itemView.findViewById(2131364513);
    }
}
