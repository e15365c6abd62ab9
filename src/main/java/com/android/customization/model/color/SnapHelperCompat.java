/*
 * Pages a PageGridLayoutManager. findSnapView and findTargetSnapPosition pick the first item of a
 * page, and calculateDistanceToFinalSnap turns that item into the pixels left to that page's
 * start.
 */
package com.android.customization.model.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Stops a PageGridLayoutManager's scrolling on a page: a fling goes one page on in its direction. */
public final class SnapHelperCompat extends SnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PageGridLayoutManager pages = (PageGridLayoutManager) layoutManager;
        // With 8 per page and pageSize 1000, position 10 is on page 1 at 1000; from offset 1300
        // the distance is -300, a scroll back.
        int distance = layoutManager.getPosition(targetView) / pages.perPage() * pages.pageSize() - pages.offset;
        return pages.orientation == 1 ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PageGridLayoutManager pages = (PageGridLayoutManager) layoutManager;
        if (pages.pageSize() <= 0) {
            return null;
        }
        // The nearest page's first item; null when that item is not laid out.
        int page = Math.round(pages.offset / (float) pages.pageSize());
        return layoutManager.findViewByPosition(page * pages.perPage());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PageGridLayoutManager pages = (PageGridLayoutManager) layoutManager;
        if (pages.pageSize() <= 0 || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Floor page: from offset 1300 at size 1000 this is page 1, so a forward fling goes to
        // page 2 and a backward one settles on page 1.
        int page = pages.offset / pages.pageSize();
        if ((pages.orientation == 1 ? velocityX : velocityY) > 0) {
            page++;
        }
        // Never past the last page's first item.
        return Math.min(page, pages.pageCount() - 1) * pages.perPage();
    }
}
