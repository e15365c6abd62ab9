/*
 * Exposes no view fields of its own; its one constructor passes the local field count, root view
 * and binding component straight to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomTextClockLayoutBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    public CustomTextClockLayoutBinding(int localFieldCount, View _root, Object _bindingComponent
) {
        super(localFieldCount, _root, _bindingComponent);
    }
}
