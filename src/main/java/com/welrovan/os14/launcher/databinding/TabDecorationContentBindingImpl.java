/*
 * Maps a FrameLayout root, a RecyclerView and a ProgressBar from a decoration tab layout, keeps
 * none of them and checks their types by cast. The only state is the dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class TabDecorationContentBindingImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the RecyclerView and slot 2 the ProgressBar. mapBindings gets three slots,
        // counting the root at 0.
        sparseIntArray.put(2131362477, 1);
        sViewsWithIds.put(2131363623, 2);
    }

    public TabDecorationContentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private TabDecorationContentBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        // Checks the view types even though no field keeps them
        RecyclerView decorationList = (RecyclerView) bindings[1];
        // If a mapped view is absent, its slot is null, and a null passes the cast without error.
        ProgressBar progressBar = (ProgressBar) bindings[2];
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
