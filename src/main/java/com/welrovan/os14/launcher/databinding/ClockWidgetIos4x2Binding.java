/*
 * Holds four parallel groups of views numbered 1 to 4, plus one parent ConstraintLayout. Each
 * group has a ConstraintLayout container, four ImageViews (dial, hour, minute, second) and a
 * TextView. The constructor only stores the 25 views it receives in final fields. Slot mapping and
 * dirty tracking are left to the concrete subclass, which supplies the views.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClockWidgetIos4x2Binding extends ViewDataBinding {
    /**
     * Set to 0 in the static block rather than at its declaration, so Java does not treat it as a
     * compile-time constant and does not inline it into callers.
     */
    public static final int NONE;
    public final ImageView clockDial1;
    public final ImageView clockDial2;
    public final ImageView clockDial3;
    public final ImageView clockDial4;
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
    public final ConstraintLayout iosClockContainer1;
    public final ConstraintLayout iosClockContainer2;
    public final ConstraintLayout iosClockContainer3;
    public final ConstraintLayout iosClockContainer4;
    public final TextView iosClockOffsetTv1;
    public final TextView iosClockOffsetTv2;
    public final TextView iosClockOffsetTv3;
    public final TextView iosClockOffsetTv4;
    public final ConstraintLayout iosClockParent;

    static {
        NONE = 0;
    }

    /**
     * Parameters arrive grouped by kind, not by clock: the 16 ImageViews as dials 1-4, then hours,
     * minutes and seconds 1-4, then containers 1-4, then offset texts 1-4, and the parent last.
     * Callers must keep exactly this order; for example, the fifth ImageView becomes clockHour1.
     */
    public ClockWidgetIos4x2Binding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout5) {
        super(0, view, dataBindingComponent);
        this.clockDial1 = imageView;
        this.clockDial2 = imageView2;
        this.clockDial3 = imageView3;
        this.clockDial4 = imageView4;
        this.clockHour1 = imageView5;
        this.clockHour2 = imageView6;
        this.clockHour3 = imageView7;
        this.clockHour4 = imageView8;
        this.clockMinute1 = imageView9;
        this.clockMinute2 = imageView10;
        this.clockMinute3 = imageView11;
        this.clockMinute4 = imageView12;
        this.clockSecond1 = imageView13;
        this.clockSecond2 = imageView14;
        this.clockSecond3 = imageView15;
        this.clockSecond4 = imageView16;
        this.iosClockContainer1 = constraintLayout;
        this.iosClockContainer2 = constraintLayout2;
        this.iosClockContainer3 = constraintLayout3;
        this.iosClockContainer4 = constraintLayout4;
        this.iosClockOffsetTv1 = textView;
        this.iosClockOffsetTv2 = textView2;
        this.iosClockOffsetTv3 = textView3;
        this.iosClockOffsetTv4 = textView4;
        this.iosClockParent = constraintLayout5;
    }


}
