/*
 * Shows the SidebarEditActivity's shownItems, borrowing row creation from its hidden-list adapter
 * so both lists share one row layout. Each bind sets the title from a fixed key table, paints dark
 * colours when darkTheme is on, and tags the remove badge with the key for the
 * ActionClickListener.
 */
package sidebar;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

import app.adapter.MultiItemAdapter;
import app.launcher.panel.SidebarItemHolder;
import app.ui.ActionClickListener;

/** The sidebar editor's shown keys, in the hidden list's rows; a row's remove button (ActionClickListener kind 20) hides its key. */
public final class SidebarItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SidebarEditActivity activity;

    public SidebarItemAdapter(SidebarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.shownItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bind below casts to SidebarItemHolder, so hiddenAdapter must create holders of that
        // type.
        return ((MultiItemAdapter) activity.hiddenAdapter).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SidebarItemHolder row = (SidebarItemHolder) holder;
        String key = activity.shownItems.get(position);
        if (activity.darkTheme) {
            row.container.setBackgroundColor(Color.parseColor("#171717"));
            row.title.setTextColor(Color.WHITE);
        }
        switch (key) {
            case "recent": row.title.setText(R.string.sidebar_recent); break;
            case "calendar": row.title.setText(R.string.sidebar_calendar); break;
            case "clock": row.title.setText(R.string.clock_widget_title); break;
            case "weather": case "weather_os14": row.title.setText(R.string.sidebar_weather); break;
            // Unknown keys show the raw key as their title; both weather keys share one label.
            default: row.title.setText(key);
        }
        row.badge.setImageResource(R.drawable.round_remove_circle);
        // The key rides on the badge's tag, so the click handler gets the key itself rather than a
        // row position.
        row.badge.setTag(key);
        row.badge.setOnClickListener(new ActionClickListener(this, 20));
    }
}
