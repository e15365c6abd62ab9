/*
 * Holds the divider, icon and title views of one app row; the adapter assigns them right after
 * construction.
 */
package com.welrovan.os14.launcher.allapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class AppListAdapter$AppViewHolder extends RecyclerView.ViewHolder {
    View divider;
    ImageView icon;
    TextView title;

    public AppListAdapter$AppViewHolder(View view) {
        super(view);
    }
}
