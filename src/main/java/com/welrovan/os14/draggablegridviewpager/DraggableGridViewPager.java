/*
 * Lays the adapter's views out as 4 x 4 cells per page, with pages side by side horizontally, and
 * moves between pages by scrolling this view. dispatchTouchEvent records each touch-down and arms
 * a long-press task. onInterceptTouchEvent takes the gesture for a swipe or a drag. onTouchEvent
 * then scrolls or moves the dragged child, and on release it snaps to a page, reports a click or
 * drops the item. While a drag is held near a side, mEdgeTask turns the page through
 * runScheduledTask.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import app.tasks.DispatchTask;
import app.workers.DispatchRunnable;

/**
 * The adapter's item views in pages of COL_COUNT x ROW_COUNT cells, swiped page by page. A long press (DispatchTask
 * kind 6) picks an item up; dropped over another cell, the rearrange listener is told both positions. Held at a
 * side edge while dragging, the page turns (DispatchRunnable kind 8).
 */
public class DraggableGridViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface OnRearrangeListener {
        void onRearrange(int oldIndex, int newIndex);
    }

    /**
     * Sixteen cells per page; EDGE_DELAY is the milliseconds a drag must stay at an edge before
     * the page turns.
     */
    static final int COL_COUNT = 4, ROW_COUNT = 4, EDGE_DELAY = 600;
    private ListAdapter mAdapter;
    private final RefreshObserver mObserver = new RefreshObserver(this, 0);
    private OnPageChangeListener mPageListener;
    private AdapterView.OnItemClickListener mClickListener;
    private AdapterView.OnItemLongClickListener mLongClickListener;
    private OnRearrangeListener mRearrangeListener;
    private final Scroller mScroller;
    private final int mTouchSlop, mMinFling;
    private VelocityTracker mVelocity;
    /**
     * The index of the page shown, not of an item; setCurrentItem keeps it between 0 and the page
     * count less one.
     */
    private int mCurItem;
    /**
     * mDownX and mDownY are the touch-down point that drag offsets are measured from; mLastX is
     * the previous x, used for scroll steps.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mScrolling;
    /** The edge the dragged item is held at: -1 left, 1 right, 0 none. */
    private int mEdge;
    private final DispatchTask mLongPressTask = new DispatchTask(this, 6);
    private final DispatchRunnable mEdgeTask = new DispatchRunnable(this, 8);
    /** A long press on lastDownPosition is pending. */
    public boolean longPressArmed;
    /** The position of the item being dragged, or -1. */
    public int dragPosition = -1;
    /**
     * The cell under the last touch-down, or -1 when it was off any item.
     */
    public int lastDownPosition = -1;
    /** The cell the dragged item is over, or -1. */
    public int lastTarget = -1;

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFling = config.getScaledMinimumFlingVelocity();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer leaves the old adapter before it watches the new one, and then the cells
        // are rebuilt.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        dataSetChanged(this);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void setOnRearrangeListener(OnRearrangeListener listener) {
        mRearrangeListener = listener;
    }

    /** The adapter's items changed: the cells are made again from its views. */
    static void dataSetChanged(DraggableGridViewPager pager) {
        pager.removeAllViews();
        for (int i = 0; pager.mAdapter != null && i < pager.mAdapter.getCount(); i++) pager.addView(pager.mAdapter.getView(i, null, pager));
        // Keeps the page within the new count: on page 1 of 20 items (2 pages), shrinking to 10
        // items falls back to page 0.
        pager.setCurrentItem(Math.min(pager.mCurItem, pager.getPageCount() - 1));
    }

    /** The dragged item is still held at an edge: the page turns that way. */
    public static void runScheduledTask(DraggableGridViewPager pager) {
        if (pager.dragPosition < 0 || pager.mEdge == 0) return;
        pager.setCurrentItem(pager.mCurItem + pager.mEdge);
        // Clearing mEdge makes the next move still at that edge differ from it and post the task
        // again, so holding there turns a page every EDGE_DELAY.
        pager.mEdge = 0;
    }

    public int getPageCount() {
        // Rounds up and never goes below 1: 17 cells give (17 + 15) / 16 = 2 pages, and no cells
        // give 1.
        return Math.max(1, (getChildCount() + COL_COUNT * ROW_COUNT - 1) / (COL_COUNT * ROW_COUNT));
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int page) {
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        boolean changed = page != mCurItem;
        mCurItem = page;
        mScroller.startScroll(getScrollX(), 0, page * getWidth() - getScrollX(), 0);
        invalidate();
        if (changed && mPageListener != null) mPageListener.onPageSelected(page);
    }

    /** The dragged item grows and follows the finger until it is dropped. */
    public void startDrag() {
        // dragPosition must already be set; a position past the last cell gives a null child, and
        // then nothing happens.
        View child = getChildAt(dragPosition);
        if (child == null) return;
        // The long-click listener gets a null parent and the position as the id.
        if (mLongClickListener != null) mLongClickListener.onItemLongClick(null, child, dragPosition, dragPosition);
        child.animate().scaleX(1.2f).scaleY(1.2f).alpha(0.8f).setDuration(150).start();
    }

    /** The position of the cell at (x, y) of the view, or -1. */
    private int positionAt(float x, float y) {
        int cellW = getWidth() / COL_COUNT, cellH = getHeight() / ROW_COUNT;
        if (cellW == 0 || cellH == 0) return -1;
        // The cell is found in absolute content x: with 400 x 400 and cells of 100, scrollX 400
        // and a touch at (150, 250) give x 550, column 550 % 400 / 100 = 1 and row 2.
        int col = (int) (x + getScrollX()) % getWidth() / cellW, row = (int) y / cellH;
        // Page 550 / 400 = 1 gives 16 + 8 + 1 = 25; the row is clamped for the leftover strip at
        // the bottom, and a position past the last child gives -1.
        int pos = ((int) (x + getScrollX()) / getWidth()) * COL_COUNT * ROW_COUNT + Math.min(row, ROW_COUNT - 1) * COL_COUNT + col;
        return pos < getChildCount() ? pos : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() / COL_COUNT, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() / ROW_COUNT, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, cellW = width / COL_COUNT, cellH = (b - t) / ROW_COUNT, perPage = COL_COUNT * ROW_COUNT;
        for (int i = 0; i < getChildCount(); i++) {
            // Children fill the pages in order, row by row; child 17 goes on page 1, column 1, row
            // 0.
            int page = i / perPage, col = i % perPage % COL_COUNT, row = i % perPage / COL_COUNT;
            int x = page * width + col * cellW, y = row * cellH;
            getChildAt(i).layout(x, y, x + cellW, y + cellH);
        }
        // Re-applies the current page's scroll, so a size change or a restored page lands on the
        // page edge.
        scrollTo(mCurItem * width, 0);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // the dragged item is drawn last, over the others
        if (dragPosition < 0 || dragPosition >= childCount) return i;
        // Shifts later children down one slot and puts the dragged one last: with 5 children and
        // dragPosition 1, the order is 0, 2, 3, 4, 1.
        return i == childCount - 1 ? dragPosition : i >= dragPosition ? i + 1 : i;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the children only on a move, and only once a drag is on or the
        // finger has gone past the touch slop sideways.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && (dragPosition >= 0 || Math.abs(ev.getX() - mDownX) > mTouchSlop);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Done here, ahead of the children, because a child that consumes the down would keep
        // onTouchEvent from seeing it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = ev.getX();
            mDownY = ev.getY();
            mScrolling = false;
            lastDownPosition = positionAt(ev.getX(), ev.getY());
            longPressArmed = lastDownPosition >= 0;
            if (longPressArmed) postDelayed(mLongPressTask, ViewConfiguration.getLongPressTimeout());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocity == null) mVelocity = VelocityTracker.obtain();
        mVelocity.addMovement(ev);
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition >= 0) {
                    View child = getChildAt(dragPosition);
                    child.setTranslationX(x - mDownX);
                    child.setTranslationY(y - mDownY);
                    int target = positionAt(x, y);
                    // Moving over empty space keeps the last hovered cell as the target.
                    if (target >= 0) lastTarget = target;
                    int edge = x < getWidth() / 10f ? -1 : x > getWidth() * 0.9f ? 1 : 0;
                    // The zones are the outer tenth of the width on each side; the timer restarts
                    // only when the zone changes, so moving within one zone does not delay it.
                    if (edge != mEdge) {
                        mEdge = edge;
                        removeCallbacks(mEdgeTask);
                        if (edge != 0) postDelayed(mEdgeTask, EDGE_DELAY);
                    }
                } else if (mScrolling || Math.abs(x - mDownX) > mTouchSlop) {
                    // A swipe stops the long press from firing, and stops the touch from later
                    // counting as a click.
                    cancelLongPress();
                    mScrolling = true;
                    scrollBy((int) (mLastX - x), 0);
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (dragPosition >= 0) {
                    drop(up);
                } else if (mScrolling) {
                    mVelocity.computeCurrentVelocity(1000);
                    float v = mVelocity.getXVelocity();
                    // A fast enough fling moves one page, to the next page for a leftward
                    // (negative) velocity; otherwise the page holding the view's centre is chosen,
                    // so width 400 and scrollX 250 give (250 + 200) / 400 = 1.
                    int page = Math.abs(v) > mMinFling ? mCurItem + (v < 0 ? 1 : -1) : (getScrollX() + getWidth() / 2) / Math.max(1, getWidth());
                    setCurrentItem(page);
                } else if (up && longPressArmed && mClickListener != null && lastDownPosition >= 0) {
                    mClickListener.onItemClick(null, getChildAt(lastDownPosition), lastDownPosition, lastDownPosition);
                }
                cancelLongPress();
                mVelocity.recycle();
                mVelocity = null;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        longPressArmed = false;
        // Also removes the pending long-press task, so it does not fire after the cancel.
        removeCallbacks(mLongPressTask);
    }

    /** Puts the dragged item back; dropped (up) over another cell, the rearrange listener moves it there. */
    private void drop(boolean up) {
        int from = dragPosition, to = lastTarget;
        View child = getChildAt(from);
        child.animate().scaleX(1f).scaleY(1f).alpha(1f).translationX(0).translationY(0).setDuration(150).start();
        // The drag state is cleared before the listener runs; a cancel, or a drop on empty space
        // or on the item's own cell, only animates the item back.
        dragPosition = lastTarget = -1;
        mEdge = 0;
        removeCallbacks(mEdgeTask);
        if (up && to >= 0 && to != from && mRearrangeListener != null) mRearrangeListener.onRearrange(from, to);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.curItem = mCurItem;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        mCurItem = ((SavedState) state).curItem;
        requestLayout();
    }

    /** The page shown, kept across a re-creation. */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        public int curItem;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /** Reads the super state only: SavedStateCreator reads curItem after it. */
        public SavedState(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // curItem is written after the super state, which is the order it must be read back
            // in.
            out.writeInt(curItem);
        }
    }
}
