package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigTabLayoutBindingImpl extends FolderSuperConfigTabLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public FolderSuperConfigTabLayoutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, sViewsWithIds));
    }

    private FolderSuperConfigTabLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root, (TabLayout) bindings[0]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
