/*
 * Builds the tab-layout binding where the TabLayout is the root itself, so the id map stays empty
 * and only slot 0 is filled.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigTabLayoutBindingImpl extends FolderSuperConfigTabLayoutBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public FolderSuperConfigTabLayoutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, sViewsWithIds));
    }

    private FolderSuperConfigTabLayoutBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the root, cast to TabLayout; a root of any other type would fail this cast.
        super(null, root, (TabLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
