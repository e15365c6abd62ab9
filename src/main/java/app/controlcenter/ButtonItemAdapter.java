/*
 * Binds a list of AppShortcut entries into control-center button rows for a RecyclerView.
 * onCreateViewHolder inflates each row and caches its child views in a ButtonItemHolder.
 * onBindViewHolder fills in the label and icon and attaches an ActionClickListener to the row's
 * action view. items must be set before the list is shown, because getItemCount reads its size
 * directly.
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

public final class ButtonItemAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to AppShortcut when bound, so only that type may be stored here.
     */
    public ArrayList items;
    public ControlCenterControlsSetting setting;
    public boolean highlighted;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ButtonItemHolder h = (ButtonItemHolder) holder;

        // The fixed row background color and white text are applied only while highlighted is
        // true.
        if (highlighted) {
            h.rowLayout.setBackgroundColor(-15263977);
            h.title.setTextColor(Color.WHITE);
        }

        h.title.setText(((AppShortcut) items.get(position)).label);

        Drawable icon = ((AppShortcut) items.get(position)).icon;
        // The icon is set as the view's background, so it stretches to fill the view's bounds.
        h.iconView.setBackgroundDrawable(icon);

        ActionClickListener listener = new ActionClickListener(this, h, position, 4);

        h.actionView.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.control_center_button_item, parent, false);
        ButtonItemHolder h = new ButtonItemHolder(view);
        h.title = (TextView) view.findViewById(R.id.sidebar_label);
        h.actionView = (ImageView) view.findViewById(R.id.action_view);
        h.iconView = (ImageView) view.findViewById(R.id.icon_view);
        h.rowLayout = (RelativeLayout) view.findViewById(R.id.container);
        h.context = view.getContext();
        return h;
    }

}
