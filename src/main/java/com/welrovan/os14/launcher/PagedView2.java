package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The dock's paged view: a PagedView whose pages a subclass fills in syncPageItems (while its content is
 * refreshable and its data ready); mVertical says that the dock stands as a vertical bar.
 */
public class PagedView2 extends PagedView {
    protected boolean mVertical;
    protected boolean mContentIsRefreshable = true;
    protected boolean mIsDataReady;

    public PagedView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A move past the slop that does not scroll the pages (a steep one) starts a swipe: touch state 5, in which
     * the dock hands the gesture to its fling detector.
     */
    @Override
    protected void determineGestureStart(MotionEvent ev, float touchSlopScale) {
        super.determineGestureStart(ev, touchSlopScale);
        if (mTouchState == TOUCH_STATE_REST && Math.abs(ev.getY() - mDownMotionY) > mTouchSlop) mTouchState = 5;
    }

    /** Fills page with its items; immediate asks for no deferred work. */
    public void syncPageItems(int page, boolean immediate) {
    }
}
