/*
 * A horizontal pager that lays its children side by side, one page width apart, and moves between
 * them by changing its own scroll position. Touches are claimed once the finger moves past the
 * touch slop; the page then follows the finger and, on release, snaps to a page. setPage is the
 * single place currentPage changes, and it tells both listeners. snapToPage animates through the
 * Scroller, which computeScroll steps frame by frame; snapToPageImmediately jumps there without
 * animating.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import app.view.PageScrollable;
import app.view.PagedViewController;
import app.view.QuinticOutInterpolator;
import paging.PageSwitchListener;

/**
 * The app picker's horizontal pager: each child is one full-size page; a swipe moves one page, and
 * the page switch and change listeners hear of each new page.
 */
public class PagedView extends ViewGroup implements PagedViewController {
    public static final Rect sTmpRect = new Rect();
    public int currentPage;
    public int maxScroll;
    public int linkedViewId = -1;
    public View linkedView;
    PageScrollable changeListener;
    PageSwitchListener switchListener;
    final Scroller scroller;
    final int touchSlop;
    float downX;
    int downScroll;
    boolean dragging;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new QuinticOutInterpolator());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getPageCount() {
        return getChildCount();
    }

    public boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * Page n starts n page widths in, matching where onLayout puts child n; e.g. with width 1000
     * and no padding, page 2 is at scroll 2000.
     */
    public int getScrollForPage(int page) {
        return page * getPageWidth();
    }

    int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public void setOnPageSwitchListener(PageSwitchListener l) {
        switchListener = l;
    }

    @Override
    public void setOnChangeListener(PageScrollable l) {
        changeListener = l;
    }

    @Override
    public void snapToPageImmediately(int page) {
        scroller.forceFinished(true);
        setPage(page);
        scrollTo(getScrollForPage(currentPage), 0);
    }

    public void snapToPage(int page) {
        setPage(page);
        // Animates from the current scroll to the page's start over 400 ms; invalidate starts the
        // computeScroll loop.
        scroller.startScroll(getScrollX(), 0, getScrollForPage(currentPage) - getScrollX(), 0, 400);
        invalidate();
    }

    void setPage(int page) {
        // Clamps the request into 0..pageCount-1, so a swipe past either end stays on the first or
        // last page.
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        if (page < 0) {
            return;
        }
        currentPage = page;
        if (switchListener != null) {
            switchListener.fillPage(page);
        }
        if (changeListener != null) {
            changeListener.selectPage(page);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current x and asks for another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured exactly to the pager's size minus its padding, which makes every
        // page one page wide.
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        int cw = MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(h - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pw = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i starts at paddingLeft + i * pw, e.g. with pw 1000 and padding 20, child 1
            // starts at 1020.
            int left = getPaddingLeft() + i * pw;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // The last page's start is the scroll limit for dragging; with no children it is 0.
        maxScroll = getScrollForPage(Math.max(0, getChildCount() - 1));
        // The scroll is only reset to the current page when no animation is running, so a layout
        // pass does not cut off a snap.
        if (scroller.isFinished()) {
            scrollTo(getScrollForPage(currentPage), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downScroll = getScrollX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        // Once dragging starts, the pager takes over the rest of the gesture from its children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The page follows the finger from where the scroll stood at touch-down, held
                // within 0..maxScroll; a leftward drag (negative dx) scrolls forward.
                scrollTo(Math.max(0, Math.min(maxScroll, (int) (downScroll - dx))), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A swipe over a fifth of the page moves one page; a shorter one snaps back.
                int step = Math.abs(dx) > getPageWidth() / 5f ? (dx < 0 ? 1 : -1) : 0;
                // e.g. with a page width of 1000, a release 250 px to the left passes the 200 px
                // threshold and moves one page forward.
                snapToPage(currentPage + step);
                dragging = false;
                break;
        }
        return true;
    }
}
