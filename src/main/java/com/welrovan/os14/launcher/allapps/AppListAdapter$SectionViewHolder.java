/*
 * Holds a section header's title view, which the adapter assigns right after building the holder.
 */
package com.welrovan.os14.launcher.allapps;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class AppListAdapter$SectionViewHolder extends RecyclerView.ViewHolder {
    TextView title;

    public AppListAdapter$SectionViewHolder(View view) {
        super(view);
    }
}
