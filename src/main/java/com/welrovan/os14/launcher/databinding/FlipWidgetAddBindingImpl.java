/*
 * Binds a flip widget add layout whose LinearLayout root holds a second LinearLayout, exposed as
 * bg, and an AppCompatImageView. The constructor maps three slots, passes slot 1 up as bg, clears
 * the root's tag and records this binding on the root. It then marks the binding dirty;
 * executeBindings only clears that mark.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public final class FlipWidgetAddBindingImpl extends FlipWidgetAddBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362083, 1);
        // The second id fills slot 2, read below as the AppCompatImageView.
        sViewsWithIds.put(2131361911, 2);
    }

    public FlipWidgetAddBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }
    private FlipWidgetAddBindingImpl(View root, Object[] bindings) {
        // bg comes from slot 1, so it is the inner LinearLayout found by id, while the root
        // LinearLayout sits in slot 0.
        super(null, root
            , (LinearLayout) bindings[1]
            );
        AppCompatImageView mboundView2 = (AppCompatImageView) bindings[2];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag here is on the root from slot 0, not on bg.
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
