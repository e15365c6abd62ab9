/*
 * Holds twelve ImageViews in three sets of four (hour, minute, second), one view per clock, all
 * handed in by a subclass. Unlike the 4x2 binding, it has no dial, container or text fields and no
 * NONE constant.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClockWidgetIos4x4Binding extends ViewDataBinding {
    public final ImageView clockHour1;
    public final ImageView clockHour2;
    public final ImageView clockHour3;
    public final ImageView clockHour4;
    public final ImageView clockMinute1;
    public final ImageView clockMinute2;
    public final ImageView clockMinute3;
    public final ImageView clockMinute4;
    public final ImageView clockSecond1;
    public final ImageView clockSecond2;
    public final ImageView clockSecond3;
    public final ImageView clockSecond4;

    /**
     * Arguments are grouped by kind: 1-4 become the hour views, 5-8 the minute views and 9-12 the
     * second views. So clock 2's second view is the tenth argument.
     */
    public ClockWidgetIos4x4Binding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12) {
        super(0, view, dataBindingComponent);
        this.clockHour1 = imageView;
        this.clockHour2 = imageView2;
        this.clockHour3 = imageView3;
        this.clockHour4 = imageView4;
        this.clockMinute1 = imageView5;
        this.clockMinute2 = imageView6;
        this.clockMinute3 = imageView7;
        this.clockMinute4 = imageView8;
        this.clockSecond1 = imageView9;
        this.clockSecond2 = imageView10;
        this.clockSecond3 = imageView11;
        this.clockSecond4 = imageView12;
    }


}
