/*
 * Each ThemeItem's layoutRes doubles as its view type, so onCreateViewHolder gets the layout id
 * directly and inflates it into a fresh framed row. Binding only sets the row's selection and its
 * click.
 */
package app.clockwidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.clock.ClockSettingActivity;

import java.util.ArrayList;

import clockwidget.ThemeItem;

/**
 * Grid of clock styles for ClockSettingActivity: each row shows its style's preview layout, the
 * picked one selected, and a tap hands the row to the activity's onItemClick.
 */
public class ClockStyleAdapter extends RecyclerView.Adapter<ClockStyleAdapter.Holder> {
    /**
     * Raw list that must hold ThemeItem objects; any other element fails the casts in
     * getItemViewType and onBindViewHolder.
     */
    public ArrayList items = new ArrayList();
    /**
     * Must be set before the first onCreateViewHolder, which uses it without a check.
     */
    public LayoutInflater inflater;
    public boolean adaptWallpaper;
    public ClockSettingActivity activity;

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout as the view type lets rows of the same style share recycled holders,
        // while each other style gets holders of its own.
        return ((ThemeItem) items.get(position)).layoutRes;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int layoutRes) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setBackgroundResource(R.drawable.clock_style_row_bg);
        // attachToRoot is true, so the preview becomes a child of the framed row, and the row is
        // the holder's itemView.
        inflater.inflate(layoutRes, row, true);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeItem item = (ThemeItem) items.get(position);
        holder.itemView.setSelected(item.selected);
        // The position is read when the tap happens, not at bind time, so it is still current
        // after items move; no AdapterView is passed.
        holder.itemView.setOnClickListener(v -> activity.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
