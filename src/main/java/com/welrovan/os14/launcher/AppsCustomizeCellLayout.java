package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;

/** One page of app icons in the app drawer (or the edit-mode tray). */
public class AppsCustomizeCellLayout extends CellLayout {
    final PagedView mOwner;

    public AppsCustomizeCellLayout(Context context, PagedView owner, AttributeSet attrs) {
        super(context, attrs);
        mOwner = owner;
    }

    public void removeAllViewsOnPage() {
        removeAllViewsInLayout();
        requestLayout();
    }
}
