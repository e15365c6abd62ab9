package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridView;

/** The drawer's vertical (scrolling) page: all apps in one grid (R.id.apps_customize_vertical_layout). */
public class AppsCustomizeCellLayoutVertical extends FrameLayout {
    public AppsCustomizeCellLayoutVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView getAppsCustomizeVerticalContainer() {
        return (GridView) findViewById(R.id.apps_customize_vertical_layout);
    }
}
