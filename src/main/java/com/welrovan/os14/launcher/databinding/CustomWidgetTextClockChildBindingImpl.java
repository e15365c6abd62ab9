/*
 * Wraps a single-view layout whose root is a TextClock and binds nothing to it. The constructor
 * maps the root, clears its tag, stores this binding on it and requests one rebind. The dirty flag
 * only switches between 0x1 after invalidateAll and 0 after executeBindings.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextClock;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public final class CustomWidgetTextClockChildBindingImpl extends ViewDataBinding  {

    public static final int LOCAL_FIELD_COUNT = 0;

    public CustomWidgetTextClockChildBindingImpl(@NonNull View root) {
        // Passing a count of 1 and a null id map gives an array holding just the root in slot 0.
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }
    private CustomWidgetTextClockChildBindingImpl(View root, Object[] bindings) {
        super(0, root, null
            );
        ((TextClock) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the root carries this binding, so the requested rebind finds a fully
        // set up object.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
