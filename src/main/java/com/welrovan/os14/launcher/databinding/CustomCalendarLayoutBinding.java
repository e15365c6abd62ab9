package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;
import binding.DataBinder;

public abstract class CustomCalendarLayoutBinding extends DataBinder {
    public static final int NONE;
    public final ConstraintLayout calendarContent;
    public final RecyclerView calendarRv;

    static {
        NONE = 0;
    }

    /**
     * Stores calendarContent then calendarRv in argument order; callers must pass the
     * ConstraintLayout before the RecyclerView.
     */
    public CustomCalendarLayoutBinding(BindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(0, view, dataBindingComponent);
        this.calendarContent = constraintLayout;
        this.calendarRv = recyclerView;
    }


}
