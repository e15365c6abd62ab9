/*
 * Builds the grid-section binding: mapping the root gives three slots, with the root at 0, grid_iv
 * at 1 and grid_tv at 2, which are cast and passed to the superclass in that order.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigSectionGridBindingImpl extends FolderSuperConfigSectionGridBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_iv, 1);
        sViewsWithIds.put(R.id.grid_tv, 2);
    }

    public FolderSuperConfigSectionGridBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private FolderSuperConfigSectionGridBindingImpl(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
