/*
 * Holds the views of an analog clock widget layout as public final fields: two AnalogClock views
 * and their ConstraintLayout root. The constructor sets each field once, and subclasses decide
 * which mapped view goes to which parameter.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LibClockWidgetLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final AnalogClock analogClock;
    public final AnalogClock analogClockDail;
    public final ConstraintLayout analogClockRoot;

    public LibClockWidgetLayoutBinding(DataBindingComponent bindingComponent, View root, AnalogClock analogClock, AnalogClock analogClockDail, ConstraintLayout analogClockRoot) {
        super(0, root, bindingComponent);
        this.analogClock = analogClock;
        this.analogClockDail = analogClockDail;
        this.analogClockRoot = analogClockRoot;
    }
}
