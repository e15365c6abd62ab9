/*
 * Binds a layout with no views reachable from code; it maps only the root, tags it with this
 * binding, and relies on DirtyFlagBinding for the pending-rebind flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ItemColorOptionBindingImpl extends DirtyFlagBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ItemColorOptionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, sViewsWithIds));
    }

    private ItemColorOptionBindingImpl(View root, Object[] bindings) {
        super(root, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
