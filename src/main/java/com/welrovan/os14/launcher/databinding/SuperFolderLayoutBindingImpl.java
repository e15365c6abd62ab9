/*
 * Maps eight views of the folder layout and passes all of them to the parent's fields, so no extra
 * cast checks are needed. The binding has no values to apply: invalidateAll sets a dirty flag and
 * requests a rebind, and executeBindings clears the flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.folder.FolderSuperLayout;
import com.welrovan.os14.launcher.folder.GifView;

import androidx.databinding.ViewDataBinding;

public final class SuperFolderLayoutBindingImpl extends SuperFolderLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The slots are 0 superFolderContent (root), 1 superFolderCardView, 2 superFolderBg, 3
        // superFolderBgLt, 4 superFolderBgLb, 5 superFolderBgRt, 6 superFolderBgRb and 7
        // superFolderRv.
        sparseIntArray.put(2131364227, 1);
        sViewsWithIds.put(2131364222, 2);
        sViewsWithIds.put(2131364224, 3);
        sViewsWithIds.put(2131364223, 4);
        sViewsWithIds.put(2131364226, 5);
        sViewsWithIds.put(2131364225, 6);
        sViewsWithIds.put(2131364229, 7);
    }

    public SuperFolderLayoutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private SuperFolderLayoutBindingImpl(View root, Object[] bindings) {
        // The GifView slots are not passed in slot order: the parent takes Lb, Lt, Rb and Rt,
        // which here are slots 4, 3, 6 and 5.
        super(null, root, (ImageView) bindings[2], (GifView) bindings[4], (GifView) bindings[3], (GifView) bindings[6], (GifView) bindings[5], (CardView) bindings[1], (FolderSuperLayout) bindings[0], (RecyclerView) bindings[7]);
        this.mDirtyFlags = -1;
        // The root FolderSuperLayout loses its layout tag, then setRootTag marks it with this
        // binding.
        this.superFolderContent.setTag((Object) null);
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
