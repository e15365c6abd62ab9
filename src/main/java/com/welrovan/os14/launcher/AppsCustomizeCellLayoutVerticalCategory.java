package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The drawer's vertical page by category: a list whose rows each hold a category's grid. */
public class AppsCustomizeCellLayoutVerticalCategory extends FrameLayout {
    public AppsCustomizeCellLayoutVerticalCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list of category rows (the first child). */
    public ViewGroup getCategoryListView() {
        return (ViewGroup) getChildAt(0);
    }
}
