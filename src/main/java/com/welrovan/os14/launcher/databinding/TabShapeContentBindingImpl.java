/*
 * Binds a layout whose FrameLayout root holds one RecyclerView, which is found by id and placed in
 * slot 1 of a two-slot array. The constructor maps the views, clears the root's tag, tags the view
 * with this binding and marks everything dirty. executeBindings only clears the dirty flag, so a
 * rebind sets no view properties.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class TabShapeContentBindingImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll then sets it to 1, and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364070, 1);
    }

    public TabShapeContentBindingImpl(View view) {
        super(0, view, null);
        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, sViewsWithIds);
        RecyclerView themeConfigRv = (RecyclerView) bindings[1];
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
