/*
 * Plain view holder wrapping one of FlipWidget's page views, with no extra state.
 */
package app.launcher.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public WidgetViewHolder(View itemView) {
        super(itemView);
    }
}
