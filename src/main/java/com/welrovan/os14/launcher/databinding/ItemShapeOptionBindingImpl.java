/*
 * Binds a layout whose root is a FrameLayout holding one ImageView, but exposes neither view, so
 * it only tags the root and tracks whether a rebind is pending. The constructor maps the views,
 * tags the root with this binding and calls invalidateAll, which sets the dirty flag and schedules
 * a rebind. executeBindings later clears the flag and touches no view.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class ItemShapeOptionBindingImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The view id is mapped to slot 1 of the bindings array, and slot 0 holds the root.
        sparseIntArray.put(2131364050, 1);
    }

    public ItemShapeOptionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private ItemShapeOptionBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        // Checks the view type even though no field keeps it
        ImageView optionImage = (ImageView) bindings[1];
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag((Object) null);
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
