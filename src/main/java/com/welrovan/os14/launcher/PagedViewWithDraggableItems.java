package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A paged grid whose pages a subclass builds (syncPages) and fills (syncPageItems) once its data is ready,
 * and whose items can be dragged out: beginDragging starts at most one drag until the next touch down.
 * Only the visible pages (or all, when mForceDrawAllChildrenNextFrame) are drawn; scrolling past the first
 * or last page is told to overScroll.
 */
public class PagedViewWithDraggableItems extends PagedView2 implements ViewGroup.OnHierarchyChangeListener {
    protected int mCellCountX;
    protected int mCellCountY;
    protected final int[] mTempVisiblePagesRange = new int[2];
    protected boolean mForceDrawAllChildrenNextFrame;
    protected boolean mCenterPagesVertically;
    protected boolean mAllowPagedViewAnimations = true;
    private boolean mIsDragging;
    private boolean mInOverScroll;

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    protected void init() {
        mCenterPagesVertically = true;
        setOnHierarchyChangeListener(this);
    }

    /** True when v starts a drag now (no drag runs since the last touch down). */
    public boolean beginDragging(View v) {
        boolean wasDragging = mIsDragging;
        mIsDragging = true;
        return !wasDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mIsDragging = false;
        return super.onInterceptTouchEvent(ev);
    }

    /** The child index of page i (subclasses may order pages differently from children). */
    public int indexToPage(int i) {
        return i;
    }

    @Override
    public View getPageAt(int index) {
        return getChildAt(indexToPage(index));
    }

    /** range = first and last page that intersect the visible scroll window ({-1,-1} without pages). */
    protected void getVisiblePages(int[] range) {
        range[0] = range[1] = -1;
        int left = getScrollX(), right = left + getWidth();
        for (int i = 0; i < getPageCount(); i++) {
            View page = getPageAt(i);
            if (page != null && page.getRight() > left && page.getLeft() < right) {
                if (range[0] < 0) range[0] = i;
                range[1] = i;
            }
        }
        if (range[0] < 0 && getPageCount() > 0) range[0] = range[1] = Math.max(0, Math.min(mCurrentPage, getPageCount() - 1));
    }

    protected boolean shouldDrawChild(View child) {
        return child.getVisibility() == VISIBLE && child.getAlpha() > 0;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (!mForceDrawAllChildrenNextFrame && !shouldDrawChild(child)) return false;
        getVisiblePages(mTempVisiblePagesRange);
        int page = indexToPage(indexOfChild(child));
        if (!mForceDrawAllChildrenNextFrame && (page < mTempVisiblePagesRange[0] || page > mTempVisiblePagesRange[1])) return false;
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mForceDrawAllChildrenNextFrame = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mCenterPagesVertically) return;
        int h = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = getPaddingTop() + (h - child.getMeasuredHeight()) / 2;
            child.layout(child.getLeft(), top, child.getRight(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        onChildViewAdded(child);
    }

    protected void onChildViewAdded(View child) {
        mForceDrawAllChildrenNextFrame = true;
        invalidate();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        mForceDrawAllChildrenNextFrame = true;
        invalidate();
    }

    /** Pages whose items are filled around page i: the page and one neighbour each side. */
    public int getAssociatedLowerPageBound(int i) {
        return Math.max(0, i - 1);
    }

    public int getAssociatedUpperPageBound(int i) {
        return Math.min(i + 1, getChildCount() - 1);
    }

    /** "Page x of n" for accessibility. */
    public String getCurrentPageDescription() {
        return String.format(getContext().getString(R.string.default_scroll_format), getNextPage() + 1, getPageCount());
    }

    /** Rebuilds the pages, moves to currentPage (when >= 0) and fills the pages around it (only it when immediateAndOnly). */
    public void invalidatePageData(int currentPage, boolean immediateAndOnly) {
        if (!mIsDataReady || !mContentIsRefreshable) return;
        if (!mScroller.isFinished()) mScroller.abortAnimation();
        syncPages();
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        int page = currentPage >= 0 ? currentPage : mCurrentPage;
        mCurrentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        mNextPage = INVALID_PAGE;
        if (immediateAndOnly) {
            if (mCurrentPage < getPageCount()) syncPageItems(mCurrentPage, true);
        } else {
            for (int i = getAssociatedLowerPageBound(mCurrentPage); i <= getAssociatedUpperPageBound(mCurrentPage); i++) syncPageItems(i, true);
        }
        if (getPageCount() > 0) setCurrentPage(mCurrentPage);
        mForceDrawAllChildrenNextFrame = true;
        requestLayout();
    }

    /** Builds the empty pages for the current data. */
    public void syncPages() {
    }

    protected void disablePagedViewAnimations() {
        mAllowPagedViewAnimations = false;
    }

    protected void enablePagedViewAnimations() {
        mAllowPagedViewAnimations = true;
    }

    /** Snaps to whichPage in duration ms; immediate (or animations disabled) jumps there at once. */
    public void snapToPage(int whichPage, int duration, boolean immediate) {
        if (immediate || !mAllowPagedViewAnimations) {
            setCurrentPage(whichPage);
            mNextPage = INVALID_PAGE;
        } else {
            snapToPage(whichPage, duration);
        }
    }

    /** The page indicator shows (visible) or hides. */
    public void setPageIndicator(boolean visible) {
        if (mPageIndicator != null) mPageIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = Math.max(0, (getPageCount() - 1) * getWidth());
        if (mInOverScroll || (x >= 0 && x <= max)) {
            super.scrollTo(x, y);
        } else {
            mInOverScroll = true;
            super.scrollTo(x < 0 ? 0 : max, y);
            overScroll(x < 0 ? x : x - max);
            mInOverScroll = false;
        }
    }

    /** amount pixels past the first (negative) or last page; by default the edge holds. */
    protected void overScroll(float amount) {
    }

    /** Lets the content follow an overscroll of amount by up to a fifth of the width, so the edge is felt. */
    protected void acceleratedOverScroll(float amount) {
        int w = getWidth();
        if (w == 0) return;
        float f = Math.max(-1f, Math.min(1f, amount / w));
        super.scrollTo(getScrollX() + Math.round(f * w / 5f), getScrollY());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        screenScrolled(l + getWidth() / 2);
    }

    /** Hook: the horizontal centre of the screen in scroll coordinates moved to screenCenter. */
    protected void screenScrolled(int screenCenter) {
    }
}
