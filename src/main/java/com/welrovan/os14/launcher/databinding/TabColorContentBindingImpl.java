/*
 * Maps a FrameLayout root and one RecyclerView from a color tab layout without exposing either.
 * The binding only tags the root and tracks whether a rebind is pending, and executeBindings
 * resets the dirty flag without changing any view.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class TabColorContentBindingImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The RecyclerView's id goes to slot 1, and mapBindings is asked for two slots, root
        // included.
        sparseIntArray.put(2131362311, 1);
    }

    public TabColorContentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private TabColorContentBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        // Checks the view type even though no field keeps it
        RecyclerView colorList = (RecyclerView) bindings[1];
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
