/*
 * Binds a text clock layout made of a ConstraintLayout root and one ImageView found by id, with
 * nothing to evaluate. Construction maps the views, tags the root with this binding and marks it
 * dirty. The dirty mark lives in one long that is read and written only under the instance lock.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class CustomTextClockLayoutBindingImpl extends CustomTextClockLayoutBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single id-mapped view takes slot 1, which is why mapBindings is asked for an array
        // of 2.
        sViewsWithIds.put(2131364320, 1);
    }

    public CustomTextClockLayoutBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }
    private CustomTextClockLayoutBindingImpl(View root, Object[] bindings) {
        // Zero local fields and a null component mean this binding observes no fields for changes.
        super(0, root, null
            );
        ImageView mboundView1 = (ImageView) bindings[1];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Whatever the field held before, it ends up as exactly one set bit, 0x1, so
                // hasPendingBindings reports true until executeBindings runs.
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
