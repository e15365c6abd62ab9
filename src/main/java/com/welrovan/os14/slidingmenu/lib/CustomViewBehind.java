package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The menu layer under the sliding content; its children take touches only while enabled. */
public class CustomViewBehind extends FrameLayout {
    private boolean childrenEnabled = true;

    public CustomViewBehind(Context context) {
        super(context);
    }

    public void setChildrenEnabled(boolean enabled) {
        childrenEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !childrenEnabled;
    }
}
