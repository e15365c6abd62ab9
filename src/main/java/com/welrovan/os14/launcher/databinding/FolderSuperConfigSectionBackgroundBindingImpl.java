/*
 * Builds the background-section binding from an inflated root: the root takes slot 0, and the view
 * with id bg_iv takes slot 1 and becomes bgIv.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigSectionBackgroundBindingImpl extends FolderSuperConfigSectionBackgroundBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_iv, 1);
    }

    public FolderSuperConfigSectionBackgroundBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private FolderSuperConfigSectionBackgroundBindingImpl(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind; the rebind only clears the flag, because
        // the layout binds nothing.
        invalidateAll();
    }
}
