/*
 * A page of the launcher grid: a ViewGroup whose only child added here is a
 * ShortcutAndWidgetContainer holding the items, plus a countX by countY table marking which cells
 * are taken. addViewToCellLayout checks bounds and marks an item's cells; removeView and
 * removeAllViewsInLayout unmark them; findCellForSpan and isVacant search the table. onMeasure
 * splits the padded area into equal cells and hands that size to the container, and a touch going
 * down stores the item or cell under it in the tag. setGridSize makes a fresh table with no marks,
 * so items placed before it read as free afterwards.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** One page of the grid: countX by countY cells, each item taking spanX by spanY of them. */
public class CellLayout extends ViewGroup {
    public int mCellWidth;
    public int mCellHeight;
    public int mCountX;
    public int mCountY;
    public int mHotseatScreenId;
    private boolean mIsHotseat;
    /**
     * Indexed [x][y]; true means taken. It stays accurate only while every add and remove goes
     * through markCells.
     */
    private boolean[][] mOccupied;
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    private final Rect mRect = new Rect();

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every page starts as 4 by 4 until a caller sets its real size.
        setGridSize(4, 4);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        // Items never become direct children of this layout; they all go into this container.
        addView(mShortcutsAndWidgets);
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        mOccupied = new boolean[x][y];
        requestLayout();
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public void setIsHotseat(boolean isHotseat) {
        mIsHotseat = isHotseat;
    }

    public boolean isHotseat() {
        return mIsHotseat;
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    /** Puts child at its cells; false when they lie outside the grid. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        // The whole span must fit: with mCountX 4, cellX 3 and cellHSpan 2 give 5 > 4, so the item
        // is refused and nothing is marked.
        if (params.cellX < 0 || params.cellY < 0 || params.cellX + params.cellHSpan > mCountX
                || params.cellY + params.cellVSpan > mCountY) {
            return false;
        }
        // Dock icons show their label only when the dock-label setting is on; desktop icons always
        // ask for it, though BubbleTextView still applies the hide-label setting.
        if (child instanceof BubbleTextView) ((BubbleTextView) child).setTextVisibility(!mIsHotseat || SettingData.getShowDockAppLabel(getContext()));
        if (childId != -1) child.setId(childId);
        mShortcutsAndWidgets.addView(child, index, params);
        // With markCells false the view is shown but its cells stay free for later searches.
        if (markCells) markCells(params, true);
        return true;
    }

    public boolean isOccupied(int x, int y) {
        // Any cell off the grid counts as taken, so isVacant rejects a span that crosses an edge.
        return x < 0 || y < 0 || x >= mCountX || y >= mCountY || mOccupied[x][y];
    }

    /** The first free area of spanX by spanY cells, row by row, into cellXY (when given); false when none is free. */
    public boolean findCellForSpan(int spanX, int spanY, int[] cellXY) {
        // Rows are scanned top to bottom and left to right within a row: on a 4 by 4 grid with
        // only (0,0) taken, a 1 by 1 search returns (1,0).
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isVacant(x, y, spanX, spanY)) {
                    if (cellXY != null) {
                        cellXY[0] = x;
                        cellXY[1] = y;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public boolean getVacantCell(int[] cellXY) {
        return findCellForSpan(1, 1, cellXY);
    }

    public boolean isVacant(int cellX, int cellY, int spanX, int spanY) {
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) if (isOccupied(x, y)) return false;
        }
        return true;
    }

    /** The cell under (x, y), in this layout's pixels, kept inside the grid. */
    public void pointToCellExact(int x, int y, int[] result) {
        // Example: padding left 10, cell width 100, x 260 gives (260 - 10) / 100 = 2. Math.max(1,
        // ...) keeps the division defined before the first measure, and the clamps keep far or
        // negative points on the edge cells.
        result[0] = Math.min(mCountX - 1, Math.max(0, (x - getPaddingLeft()) / Math.max(1, mCellWidth)));
        result[1] = Math.min(mCountY - 1, Math.max(0, (y - getPaddingTop()) / Math.max(1, mCellHeight)));
    }

    /** Items take at least one cell each way. */
    public static void calculateSpans(ItemInfo info) {
        info.spanX = Math.max(1, info.spanX);
        info.spanY = Math.max(1, info.spanY);
    }

    void markCellsForView(View child, boolean value) {
        markCells((LayoutParams) child.getLayoutParams(), value);
    }

    private void markCells(LayoutParams lp, boolean value) {
        // The loops stop at the grid edge, so params reaching past it mark only the cells inside.
        for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan && x < mCountX; x++) {
            for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan && y < mCountY; y++) mOccupied[x][y] = value;
        }
    }

    @Override
    public void removeAllViewsInLayout() {
        // A new table clears every mark at once instead of unmarking child by child.
        mOccupied = new boolean[mCountX][mCountY];
        mShortcutsAndWidgets.removeAllViewsInLayout();
    }

    @Override
    public void removeView(View view) {
        // Only items in the container hold cell marks; any other child is removed the usual way.
        if (view.getParent() == mShortcutsAndWidgets) {
            markCells((LayoutParams) view.getLayoutParams(), false);
            mShortcutsAndWidgets.removeView(view);
        } else {
            super.removeView(view);
        }
    }

    /** The cell under the touch goes into the tag as a CellInfo, so a long press or a fling knows its item. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX() + getScrollX(), y = (int) ev.getY() + getScrollY();
            CellInfo info = new CellInfo();
            // Walking from the last child to the first finds the child drawn on top first.
            for (int i = mShortcutsAndWidgets.getChildCount() - 1; i >= 0; i--) {
                View child = mShortcutsAndWidgets.getChildAt(i);
                child.getHitRect(mRect);
                mRect.offset(mShortcutsAndWidgets.getLeft(), mShortcutsAndWidgets.getTop()); // into this layout's pixels
                if (child.getVisibility() == VISIBLE && mRect.contains(x, y)) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    info.cell = child;
                    info.cellX = lp.cellX;
                    info.cellY = lp.cellY;
                    info.spanX = lp.cellHSpan;
                    info.spanY = lp.cellVSpan;
                    break;
                }
            }
            // On an empty spot cell stays null and the cell is worked out from the point; before
            // the first measure cellX and cellY stay -1.
            if (info.cell == null && mCellWidth > 0 && mCellHeight > 0) {
                info.cellX = Math.min(mCountX - 1, Math.max(0, (x - getPaddingLeft()) / mCellWidth));
                info.cellY = Math.min(mCountY - 1, Math.max(0, (y - getPaddingTop()) / mCellHeight));
            }
            setTag(info);
        }
        // Always false, so the touch still reaches the children and this layout only records where
        // it went down.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        int contentW = width - getPaddingLeft() - getPaddingRight();
        int contentH = height - getPaddingTop() - getPaddingBottom();
        // Integer division drops the remainder: 1000 px over 3 columns gives 333 px cells and 1 px
        // unused.
        mCellWidth = contentW / Math.max(1, mCountX);
        mCellHeight = contentH / Math.max(1, mCountY);
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight);
        mShortcutsAndWidgets.measure(MeasureSpec.makeMeasureSpec(contentW, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentH, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The container fills the padded area, the same size onMeasure gave it.
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Where an item sits in the grid, in cells; x, y, width and height are its pixels, set at measure time. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;
        public int x;
        public int y;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            cellHSpan = 1;
            cellVSpan = 1;
        }

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            // MATCH_PARENT is only a starting size; setup replaces width and height with the
            // cell-based pixels.
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        public void setup(int cellWidth, int cellHeight) {
            // Example: span 2, cell width 100, margins 5 and 5 give width 190 and x = cellX * 100
            // + 5.
            width = cellHSpan * cellWidth - leftMargin - rightMargin;
            height = cellVSpan * cellHeight - topMargin - bottomMargin;
            x = cellX * cellWidth + leftMargin;
            y = cellY * cellHeight + topMargin;
        }
    }

    /** The cell that a touch went down on, and its item view if there is one. */
    public static final class CellInfo {
        public View cell;
        /**
         * -1 marks a touch for which no cell could be worked out.
         */
        public int cellX = -1;
        public int cellY = -1;
        public int spanX;
        public int spanY;
    }

    // ---- page caching while a paged grid scrolls ----
    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        ShortcutAndWidgetContainer items = getShortcutsAndWidgets();
        // Caching is set on each item, not on the container or this layout.
        for (int i = 0; i < items.getChildCount(); i++) items.getChildAt(i).setDrawingCacheEnabled(enabled);
    }

    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    /** The page's items draw through one hardware layer while hasLayer. */
    public void enableHardwareLayer(boolean hasLayer) {
        // The layer is put on the container, so every item on the page draws through it together.
        getShortcutsAndWidgets().setLayerType(hasLayer ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }
}
