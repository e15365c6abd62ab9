package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.CellLayout;

/** A page of the dock: one row of cells whose icons show no labels. */
public class HotseatCellLayout extends CellLayout {
    public HotseatCellLayout(Context context) {
        this(context, null);
    }

    public HotseatCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsHotseat(true);
    }
}
