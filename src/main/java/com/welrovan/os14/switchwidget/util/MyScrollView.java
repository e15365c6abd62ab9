package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** The switch screen's scroll view; while stat is set (a switch is being dragged) it leaves touches to the grid. */
public class MyScrollView extends ScrollView {
    public boolean stat;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStat(boolean stat) {
        this.stat = stat;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !stat && super.onInterceptTouchEvent(ev);
    }
}
