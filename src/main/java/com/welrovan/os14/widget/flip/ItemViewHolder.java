/*
 * Base holder for rows of the config list. WidgetConfigAdapter sets binding after construction for
 * item rows and leaves it null for add rows.
 */
package com.welrovan.os14.widget.flip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.databinding.FlipWidgetConfigItemBinding;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public FlipWidgetConfigItemBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
