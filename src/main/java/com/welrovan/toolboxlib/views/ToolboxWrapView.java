package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds a toolbox item's own content view in place of its icon (empty for plain tools). */
public class ToolboxWrapView extends FrameLayout {
    public ToolboxWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
