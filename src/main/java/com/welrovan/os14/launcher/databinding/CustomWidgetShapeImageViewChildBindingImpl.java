/*
 * Wraps a single-view layout whose root is a ShapeableImageView from the Material library, with no
 * data bound to it. The constructor maps that one view, clears its tag, ties this binding to it
 * through setRootTag and marks it dirty. The dirty flag is guarded by the instance lock in all
 * three methods that touch it.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class CustomWidgetShapeImageViewChildBindingImpl extends ViewDataBinding  {

    public static final int LOCAL_FIELD_COUNT = 0;

    public CustomWidgetShapeImageViewChildBindingImpl(@NonNull View root) {
        // An array of length 1 is enough because the root, in slot 0, is the only view mapped.
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }
    private CustomWidgetShapeImageViewChildBindingImpl(View root, Object[] bindings) {
        super(0, root, null
            );
        ((ShapeableImageView) bindings[0]).setTag(null);
        setRootTag(root);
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
        // The lock makes the read of the flag consistent with writes made by invalidateAll or
        // executeBindings on another thread.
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
