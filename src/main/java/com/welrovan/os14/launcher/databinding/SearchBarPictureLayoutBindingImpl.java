/*
 * Maps the root SearchPictureView and four image views of the search bar layout, hands the four to
 * the parent's fields and tracks one dirty flag. The parent keeps the root only as the binding's
 * View root and has no field for it, so callers reach it through getRoot.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.os14.widget.search.SearchPictureView;

import androidx.databinding.ViewDataBinding;

public final class SearchBarPictureLayoutBindingImpl extends SearchBarPictureLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 becomes searchPicBg, 2 searchGradientBg, 3 searchIv and 4 searchG.
        sparseIntArray.put(2131363891, 1);
        sViewsWithIds.put(2131363872, 2);
        sViewsWithIds.put(2131363877, 3);
        sViewsWithIds.put(2131363867, 4);
    }

    public SearchBarPictureLayoutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private SearchBarPictureLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[4], (ShapeableImageView) bindings[2], (ImageView) bindings[3], (ShapeableImageView) bindings[1]);
        this.mDirtyFlags = -1;
        ((SearchPictureView) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // This runs after the fields are set because invalidateAll schedules a rebind of this
        // instance.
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
