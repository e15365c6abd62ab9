/*
 * Serves FlipWidget's prebuilt page views as list items; the count and each view come from its
 * widgets list, and each item's height is set to contentHeight on creation and on every bind.
 */
package app.launcher.panel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class WidgetAdapter extends RecyclerView.Adapter {
    public final FlipWidget sidebar;

    public WidgetAdapter(FlipWidget sidebar) {
        this.sidebar = sidebar;
    }

    @Override
    public int getItemCount() {
        return sidebar.widgets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each position its own holder around its single
        // prebuilt view, so no holder is reused across positions.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = ((WidgetViewHolder) holder).itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sidebar.contentHeight);
        }
        // Rebinding after notifyDataSetChanged in onMeasure applies the grown height here.
        params.height = sidebar.contentHeight;
        view.setLayoutParams(params);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sidebar.contentHeight);
        View view = (View) sidebar.widgets.get(viewType);
        view.setLayoutParams(params);
        return new WidgetViewHolder(view);
    }


}
