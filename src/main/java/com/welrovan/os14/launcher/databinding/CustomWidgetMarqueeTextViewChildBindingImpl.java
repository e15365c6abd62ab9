/*
 * Wraps a single-view layout whose root is a MyMarqueeTextView, binding no values to it. The
 * constructor maps the root, clears its tag, stores this binding on it and requests a rebind. Each
 * later rebind runs executeBindings, which only sets the dirty flag back to zero.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welrovan.os14.launcher.widget.MyMarqueeTextView;

import androidx.databinding.ViewDataBinding;

public final class CustomWidgetMarqueeTextViewChildBindingImpl extends ViewDataBinding  {

    public static final int LOCAL_FIELD_COUNT = 0;

    public CustomWidgetMarqueeTextViewChildBindingImpl(@NonNull View root) {
        // No id map is needed because the root, in slot 0, is the only view the binding keeps.
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }
    private CustomWidgetMarqueeTextViewChildBindingImpl(View root, Object[] bindings) {
        super(0, root, null
            );
        ((MyMarqueeTextView) bindings[0]).setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // A trace: the field starts with all 64 bits set, the constructor's invalidateAll leaves
        // 0x1, and this line returns it to 0, after which hasPendingBindings gives false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
