package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the toolbox's theme, wallpaper and weather sections. */
public class ToolboxWidgetView extends FrameLayout {
    public ToolboxWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
