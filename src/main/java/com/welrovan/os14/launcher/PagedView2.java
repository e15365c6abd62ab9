package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;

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

    /** Fills page with its items; immediate asks for no deferred work. */
    public void syncPageItems(int page, boolean immediate) {
    }
}
