/*
 * Lays a flat adapter list out as fixed pages and scrolls them as one strip along the orientation.
 * Every layout and scroll ends in fill(), which scraps all children and places only the cells that
 * overlap the view at the current offset. onLayoutChildren, scrollBy and scrollToPosition change
 * offset first, always clamped to [0, maxOffset()]. scrollBy then reports page changes through
 * pageChangeListener. SnapHelperCompat reads offset, perPage(), pageSize() and orientation to
 * choose where a scroll stops.
 */
package com.android.customization.model.color;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out page by page, rows x columns cells a page, row by row within a page; pages
 * follow each other along the orientation (0 vertical, 1 horizontal), which is also the scroll
 * direction. SnapHelperCompat stops scrolling on page boundaries.
 */
public final class PageGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public final int rows;
    public final int columns;
    public final int orientation;
    /** How far the pages are scrolled along the orientation, in pixels. */
    public int offset;

    public PageGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    /**
     * Items on one page, for example 2 rows x 4 columns = 8; zero rows or columns makes every
     * division by it throw.
     */
    public int perPage() {
        return rows * columns;
    }

    /**
     * One page's extent along the scroll axis, the view size less padding; it is 0 before the view
     * is measured.
     */
    public int pageSize() {
        return orientation == 1 ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int pageCount() {
        // Ceiling division: 17 items at 8 per page gives (17 + 7) / 8 = 3 pages; no items gives 0.
        return (getItemCount() + perPage() - 1) / perPage();
    }

    /** Told the page now shown (0-based) when scrolling lands on another page. */
    public java.util.function.IntConsumer pageChangeListener;
    /**
     * Starts at 0, so scrolling inside the first page never calls the listener.
     */
    private int shownPage;

    private void notifyPage() {
        int size = pageSize();
        // Rounds the offset to the nearest page: pageSize 1000 and offset 1600 give (1600 + 500) /
        // 1000 = 2; a zero size avoids dividing by zero.
        int page = size > 0 ? (offset + size / 2) / size : 0;
        if (page != shownPage && pageChangeListener != null) pageChangeListener.accept(page);
        shownPage = page;
    }

    private int maxOffset() {
        // The offset at which the last page fills the view, for example 3 pages of 1000 gives
        // 2000; with no items pageCount() is 0, and the max keeps this at 0 instead of -pageSize.
        return Math.max(0, (pageCount() - 1) * pageSize());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == 1;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation != 1;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The item count or view size may have shrunk since the last scroll, which would leave the
        // offset past the last page.
        offset = Math.min(offset, maxOffset());
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (getItemCount() == 0 || width <= 0 || height <= 0) {
            return;
        }
        int cellWidth = width / columns;
        int cellHeight = height / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage();
            int cell = i % perPage();
            // Only the scroll axis gets the page shift: horizontally, with width 1000 and offset
            // 1600, item 9 at 8 per page is page 1, cell 1, so left = padding + cellWidth + 1000 -
            // 1600.
            int left = getPaddingLeft() + (cell % columns) * cellWidth + (orientation == 1 ? page * width - offset : 0);
            int top = getPaddingTop() + (cell / columns) * cellHeight + (orientation == 1 ? 0 : page * height - offset);
            // Cells wholly outside the view are not attached, so only the visible pages cost
            // views.
            if (left + cellWidth <= 0 || left >= getWidth() || top + cellHeight <= 0 || top >= getHeight()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            // Passing the rest of the space as used width and height makes each child measure
            // against a single cell.
            measureChildWithMargins(view, width - cellWidth, height - cellHeight);
            // Each item is centred in its cell.
            int x = left + (cellWidth - getDecoratedMeasuredWidth(view)) / 2;
            int y = top + (cellHeight - getDecoratedMeasuredHeight(view)) / 2;
            layoutDecorated(view, x, y, x + getDecoratedMeasuredWidth(view), y + getDecoratedMeasuredHeight(view));
        }
        // Copies the scrap list first, because removeAndRecycleView changes it; any view fill()
        // did not reuse goes back to the pool.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Clamps the new offset and returns only what was applied: offset 1900, max 2000 and delta
        // 300 consume 100, which tells RecyclerView it reached the edge.
        int consumed = Math.max(0, Math.min(maxOffset(), offset + delta)) - offset;
        offset += consumed;
        fill(recycler);
        notifyPage();
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the position's page, clamped to the last page; requestLayout lets
        // onLayoutChildren place the views.
        offset = Math.min(maxOffset(), position / perPage() * pageSize());
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign of the distance to the target's page start is returned, so -1, 0 or 1
        // along the scroll axis.
        int direction = Integer.signum(targetPosition / perPage() * pageSize() - offset);
        return orientation == 1 ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
