/*
 * Finds the clock widget views in an inflated layout, hands them to the parent class and keeps one
 * dirty flag for the data-binding framework. There are no values to apply to the views, so a
 * rebind only resets the flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class LibClockWidgetLayoutBindingImpl extends LibClockWidgetLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 ends up as analogClockDail and slot 2 as analogClock, while slot 0 is the root
        // ConstraintLayout.
        sparseIntArray.put(2131361939, 1);
        sViewsWithIds.put(2131361938, 2);
    }

    public LibClockWidgetLayoutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private LibClockWidgetLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root, (AnalogClock) bindings[2], (AnalogClock) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // The root's layout tag is cleared before setRootTag puts this binding on the same view.
        this.analogClockRoot.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
