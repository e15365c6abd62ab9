/*
 * Wraps a layout whose only view is an ImageView that is itself the root. Construction maps that
 * view, clears its tag, records this binding on the root and marks it dirty. executeBindings does
 * nothing but reset the dirty flag under the lock that invalidateAll and hasPendingBindings also
 * take.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public final class CustomWidgetImageViewChildBindingImpl extends ViewDataBinding  {

    public static final int LOCAL_FIELD_COUNT = 0;

    public CustomWidgetImageViewChildBindingImpl(@NonNull View root) {
        // With a count of 1 and no id map, the array has only slot 0, the root, which the private
        // constructor casts to ImageView.
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }
    private CustomWidgetImageViewChildBindingImpl(View root, Object[] bindings) {
        super(0, root, null
            );
        ((ImageView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass sees pending work.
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
