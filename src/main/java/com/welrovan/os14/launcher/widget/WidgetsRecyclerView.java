/*
 * Gives the RecyclerView a LinearLayoutManager when it is constructed, so any adapter set later
 * lays its rows one under another with no further setup.
 */
package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The vertical list of a widget picker. */
public class WidgetsRecyclerView extends RecyclerView {
    public WidgetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
