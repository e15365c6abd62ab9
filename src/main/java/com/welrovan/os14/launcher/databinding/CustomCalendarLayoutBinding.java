/*
 * Abstract base that keeps a ConstraintLayout content view and a RecyclerView passed in by a
 * subclass, plus a NONE constant that the static block fixes at 0.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CustomCalendarLayoutBinding extends ViewDataBinding {
    public static final int NONE;
    public final ConstraintLayout calendarContent;
    public final RecyclerView calendarRv;

    static {
        NONE = 0;
    }

    /**
     * Both views are stored without checks, so a null passed here stays null in the final field.
     */
    public CustomCalendarLayoutBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(0, view, dataBindingComponent);
        this.calendarContent = constraintLayout;
        this.calendarRv = recyclerView;
    }


}
