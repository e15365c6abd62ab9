/*
 * Binds rows the same way as ButtonItemAdapter, but on the swipe-menu RecyclerView adapter so rows
 * can carry swipe menus. The library gets the row content from onCreateContentView and the holder
 * from onCompatCreateViewHolder. Binding then fills the label and icon from each AppShortcut and
 * wires the action view to an ActionClickListener.
 */
package app.controlcenter;

import com.welrovan.os14.launcher.R;
import app.callbacks.ActionClickListener;

import app.shortcut.AppShortcut;

import callbacks.ViewInflater;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import settings.ControlCenterControlsSetting;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

public final class ControlItemAdapter extends SwipeMenuAdapter {
    /**
     * Each element is cast to AppShortcut when bound, so only that type may be stored.
     */
    public ArrayList items;
    public boolean highlighted;
    public ControlCenterControlsSetting setting;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ControlItemHolder holder2 = (ControlItemHolder) holder;

        if (highlighted) {
            holder2.rowLayout.setBackgroundColor(-15263977);
            holder2.title.setTextColor(Color.WHITE);
        }

        holder2.title.setText(((AppShortcut) items.get(position)).label);

        Drawable icon = ((AppShortcut) items.get(position)).icon;
        // Unlike ButtonItemAdapter, the icon is set as the image content, so the ImageView's scale
        // type applies rather than stretching.
        holder2.iconView.setImageDrawable(icon);

        ActionClickListener listener = new ActionClickListener(this, position, 3, holder2);

        holder2.actionView.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View area) {
        ControlItemHolder holder = new ControlItemHolder(area);
        holder.title = (TextView) area.findViewById(R.id.sidebar_label);
        holder.actionView = (ImageView) area.findViewById(R.id.action_view);
        holder.iconView = (ImageView) area.findViewById(R.id.icon_view);
        holder.badgeView = (ImageView) area.findViewById(R.id.control_item_badge);
        holder.rowLayout = (RelativeLayout) area.findViewById(R.id.container);
        holder.context = area.getContext();
        return holder;
    }

    @Override
    public View onCreateContentView(android.view.ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.control_center_control_item, parent, false);
    }

}
