/*
 * Base class for the flip widget add layout that keeps one public LinearLayout and passes the root
 * and binding component to ViewDataBinding with zero local fields.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FlipWidgetAddBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * Set once in the constructor and never reassigned; the subclass fills it from slot 1 of the
     * mapped views, not from the root.
     */
    @NonNull
    public final LinearLayout bg;

    public FlipWidgetAddBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayout bg
    ) {
        super(0, _root, _bindingComponent);
        this.bg = bg;
    }
}
