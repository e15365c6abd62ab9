/*
 * Holder for the trailing add row of the config list; WidgetConfigAdapter sets binding2 right
 * after construction.
 */
package com.welrovan.os14.widget.flip;

import android.view.View;

import com.welrovan.os14.launcher.databinding.FlipWidgetAddBinding;

public final class AddViewHolder extends ItemViewHolder {
    public FlipWidgetAddBinding binding2;

    public AddViewHolder(View view) {
        super(view);
    }
}
