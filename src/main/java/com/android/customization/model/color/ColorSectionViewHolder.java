/*
 * Holds one pager page's options list and indicator; ColorSectionAdapter.onCreateViewHolder
 * assigns both right after construction.
 */
package com.android.customization.model.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;

public final class ColorSectionViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public PageIndicator pageIndicator;

    public ColorSectionViewHolder(View view) {
        super(view);
    }
}
