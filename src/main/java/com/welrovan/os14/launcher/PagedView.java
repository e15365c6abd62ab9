/*
 * Lays out its child views side by side as pages, one view-width apart, and shows whichever one
 * the horizontal scroll offset points at. onInterceptTouchEvent and onTouchEvent track a drag
 * through determineGestureStart, move the pages with scrollBy, and on release pick a target page
 * for snapToPage. snapToPage only starts the Scroller and records mNextPage; computeScroll later
 * moves the scroll each frame and, once the Scroller finishes, commits mNextPage into mCurrentPage
 * and tells the PageIndicator. mIsPageMoving makes sure the onPageBeginMoving and onPageEndMoving
 * hooks fire once per move.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A row of full-size pages that the user swipes through; a fling or a drag past half a page moves to the next one. */
public class PagedView extends ViewGroup {
    /**
     * Held in mNextPage when no snap is pending.
     */
    protected static final int INVALID_PAGE = -1;
    protected static final int TOUCH_STATE_REST = 0;
    protected static final int TOUCH_STATE_SCROLLING = 1;
    private static final int PAGE_SNAP_DURATION = 550;
    /**
     * In pixels per second, because onTouchEvent computes the velocity over 1000 ms.
     */
    private static final int MIN_FLING_VELOCITY = 500;

    /**
     * The committed page; inside this class it is set only by computeScroll and setCurrentPage,
     * both of which clamp it to a valid index.
     */
    public int mCurrentPage;
    protected int mNextPage = INVALID_PAGE;
    protected int mTouchState = TOUCH_STATE_REST;
    protected int mTouchSlop;
    /**
     * Set back to true on every down; cleared once a scroll starts, which also cancels the long
     * press pending on the current page.
     */
    protected boolean mAllowLongPress = true;
    protected boolean mIsPageMoving;
    protected Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    protected float mDownMotionX, mDownMotionY, mLastMotionX;
    protected PageIndicator mPageIndicator;

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getScrollInterpolator runs from the constructor, so an override must not read fields of
        // its own subclass, since they are not set yet.
        mScroller = new Scroller(context, getScrollInterpolator());
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    protected Interpolator getScrollInterpolator() {
        return new DecelerateInterpolator();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * While a snap runs this is its target, so PageIndicator.updateMarkers marks the page being
     * moved to.
     */
    public int getNextPage() {
        return mNextPage != INVALID_PAGE ? mNextPage : mCurrentPage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public void setAllowLongPress(boolean allow) {
        mAllowLongPress = allow;
    }

    public PageIndicator getPageIndicator() {
        return mPageIndicator;
    }

    public void setPageIndicator(PageIndicator indicator) {
        mPageIndicator = indicator;
        // setPagedView rebuilds the dots right away for the current page count.
        if (indicator != null) indicator.setPagedView(this);
    }

    protected void onPageBeginMoving() {
    }

    protected void onPageEndMoving() {
    }

    private void pageBeginMoving() {
        if (!mIsPageMoving) {
            mIsPageMoving = true;
            onPageBeginMoving();
        }
    }

    private void pageEndMoving() {
        if (mIsPageMoving) {
            mIsPageMoving = false;
            onPageEndMoving();
        }
    }

    protected void notifyPageSwitch(int oldPage) {
        if (mPageIndicator != null) mPageIndicator.setActiveMarker(mCurrentPage, oldPage);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every page is forced to exactly this view's size minus padding; layout params are not
        // read.
        int childW = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childH = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(childW, childH);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pages sit a full view-width apart; for example, with a width of 1080, page 2 starts
            // at 2160 plus the left padding.
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // Re-aligns the scroll after a size change, but not while a snap is animating, so a
        // running snap is not cut short.
        if (changed && mScroller.isFinished()) scrollTo(mCurrentPage * width, 0);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            if (!mScroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        if (mNextPage != INVALID_PAGE) {
            int oldPage = mCurrentPage;
            // The target is clamped again because pages may have been removed while the snap was
            // running.
            mCurrentPage = Math.max(0, Math.min(mNextPage, getPageCount() - 1));
            mNextPage = INVALID_PAGE;
            notifyPageSwitch(oldPage);
            // If a finger is dragging again, the move is still going on and the end hook waits.
            if (mTouchState == TOUCH_STATE_REST) pageEndMoving();
        }
    }

    public void setCurrentPage(int page) {
        if (!mScroller.isFinished()) mScroller.abortAnimation();
        // With no pages, mCurrentPage is left unchanged.
        if (getPageCount() == 0) return;
        int oldPage = mCurrentPage;
        mCurrentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        scrollTo(mCurrentPage * getWidth(), 0);
        notifyPageSwitch(oldPage);
        invalidate();
    }

    public void snapToPage(int whichPage) {
        snapToPage(whichPage, PAGE_SNAP_DURATION);
    }

    public void snapToPage(int whichPage, int duration) {
        // Clamps the target; for example, 5 with three pages becomes 2, and with no pages min
        // gives -1, so the target becomes 0.
        whichPage = Math.max(0, Math.min(whichPage, getPageCount() - 1));
        mNextPage = whichPage;
        pageBeginMoving();
        // Measured from the current scroll; for example, a width of 1080, a scrollX of 1500 and
        // page 2 give a delta of 660.
        int delta = whichPage * getWidth() - getScrollX();
        if (!mScroller.isFinished()) mScroller.abortAnimation();
        mScroller.startScroll(getScrollX(), 0, delta, 0, duration);
        invalidate();
    }

    public void snapToPageImmediately(int whichPage) {
        // With a duration of 0, computeScrollOffset reaches the end on its first call, so this
        // call commits the page now instead of on the next frame.
        snapToPage(whichPage, 0);
        computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotionX = mLastMotionX = ev.getX();
                mDownMotionY = ev.getY();
                mAllowLongPress = true;
                // A down that arrives while a snap is still animating is claimed at once, so the
                // touch grabs the moving pages instead of a child.
                mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST) determineGestureStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
        }
        return mTouchState != TOUCH_STATE_REST;
    }

    /** Starts a page scroll once the finger has moved sideways past the touch slop. */
    public void determineGestureStart(MotionEvent ev) {
        determineGestureStart(ev, 1.0f);
    }

    protected void determineGestureStart(MotionEvent ev, float touchSlopScale) {
        float xDiff = Math.abs(ev.getX() - mDownMotionX);
        float yDiff = Math.abs(ev.getY() - mDownMotionY);
        // The move must be mostly sideways, so vertical swipes stay with the children; for
        // example, with a slop of 16, moving 20 across and 10 down starts a scroll.
        if (xDiff > Math.round(touchSlopScale * mTouchSlop) && xDiff > yDiff) {
            mTouchState = TOUCH_STATE_SCROLLING;
            // Restarts the drag from here, so the pages do not jump by the distance already
            // covered inside the slop.
            mLastMotionX = ev.getX();
            pageBeginMoving();
            if (mAllowLongPress) {
                mAllowLongPress = false;
                View page = getPageAt(mCurrentPage);
                if (page != null) page.cancelLongPress();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) return super.onTouchEvent(ev);
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running snap so the page stays under the finger.
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                mDownMotionX = mLastMotionX = ev.getX();
                mDownMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    // Dragging the finger left makes scrollX larger, which shows the next page.
                    scrollBy((int) (mLastMotionX - ev.getX()), 0);
                    mLastMotionX = ev.getX();
                } else {
                    determineGestureStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) mVelocityTracker.getXVelocity();
                    int width = Math.max(1, getWidth());
                    // Picks the nearest page; for example, a width of 1080 and a scrollX of 1700
                    // give 1.57, which rounds to page 2.
                    int page = Math.round((float) getScrollX() / width);
                    if (Math.abs(velocity) > MIN_FLING_VELOCITY) {
                        // A fling counts from mCurrentPage rather than from the scroll position,
                        // so it moves at most one page; snapToPage clamps a result of -1 or one
                        // past the last page.
                        page = velocity < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
                    }
                    snapToPage(page);
                }
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag goes back to the committed page.
                if (mTouchState == TOUCH_STATE_SCROLLING) snapToPage(mCurrentPage);
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    private void acquireVelocityTracker(MotionEvent ev) {
        // One tracker is shared by intercept and touch handling, and it is released on up or
        // cancel.
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
