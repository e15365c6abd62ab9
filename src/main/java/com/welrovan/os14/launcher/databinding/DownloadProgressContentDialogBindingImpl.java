/*
 * Binds a dialog content layout: a ConstraintLayout root holding a ProgressBar, an
 * AppCompatImageView and an AppCompatTextView, with no values bound. Unlike its neighbours it
 * extends GenericBindingBase instead of a per-layout base class, so none of the mapped views is
 * stored in a field. The constructor maps all four views, clears the root's tag, records this
 * binding on the root and marks it dirty; executeBindings then only resets the flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class DownloadProgressContentDialogBindingImpl extends GenericBindingBase  {

    /**
     * Three ids map to slots 1, 2 and 3; the ProgressBar is read from slot 1, the image from slot
     * 2 and the text from slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363627, 1);
        sViewsWithIds.put(2131363926, 2);
        sViewsWithIds.put(2131363620, 3);
    }

    public DownloadProgressContentDialogBindingImpl(@NonNull View root) {
        // The count of 4 covers the root in slot 0 plus the three id-mapped slots; a view missing
        // from the layout leaves its slot null.
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }
    private DownloadProgressContentDialogBindingImpl(View root, Object[] bindings) {
        super(0, root, null
            );
        AppCompatTextView mboundView3 = (AppCompatTextView) bindings[3];
        ProgressBar mboundView1 = (ProgressBar) bindings[1];
        AppCompatImageView mboundView2 = (AppCompatImageView) bindings[2];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root has its tag cleared; the other three views are mapped by id, not by tag.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
