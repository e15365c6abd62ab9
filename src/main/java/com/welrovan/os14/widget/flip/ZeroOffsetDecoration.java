/*
 * Item decoration that gives every item zero offsets on all four sides, so the flip pages sit
 * directly against each other.
 */
package com.welrovan.os14.widget.flip;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ZeroOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This overrides whatever the superclass call put into outRect.
        outRect.set(0, 0, 0, 0);
    }
}
