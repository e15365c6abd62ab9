/*
 * Sets the horizontal spacing around each carousel page. Every page gets itemGap on both sides,
 * and the first and last pages get half of leftMargin added on their outer edge.
 */
package com.welrovan.os14.launcher;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class PrimeFeaturesPageDecoration extends RecyclerView.ItemDecoration {
    final ABCPrimeFeaturesPrefActivity$ViewPagerAdapter adapter;
    final int leftMargin;
    final int itemGap;

    public PrimeFeaturesPageDecoration(ABCPrimeFeaturesPrefActivity$ViewPagerAdapter adapter, int leftMargin, int itemGap) {
        this.adapter = adapter;
        this.leftMargin = leftMargin;
        this.itemGap = itemGap;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int margin = leftMargin;
        int gap = itemGap;
        // With leftMargin 60 and itemGap 30, the first page gets 60 left and 30 right, and the
        // last page gets 30 left and 60 right. With a single image, position 0 takes the first
        // branch, so the outer right edge gets no extra margin.
        if (childAdapterPosition == 0) {
            outRect.left = gap + margin / 2;
            outRect.right = gap;
        } else if (childAdapterPosition == ABCPrimeFeaturesPrefActivity$ViewPagerAdapter.getImages(adapter).length - 1) {
            outRect.left = gap;
            outRect.right = gap + margin / 2;
        } else {
            outRect.left = gap;
            outRect.right = gap;
        }
    }
}
