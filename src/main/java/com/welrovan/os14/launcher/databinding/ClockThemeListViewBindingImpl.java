/*
 * Holds the views of a clock-theme list layout for its base binding class, and uses one dirty flag
 * to track whether a rebind is pending. The public constructor maps the inflated tree into eight
 * slots. The private one hands slots 1 to 7 to the base class, then marks everything dirty and
 * asks for a rebind.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.ViewDataBinding;

public final class ClockThemeListViewBindingImpl extends ClockThemeListViewBinding {

    /**
     * Keys are view ids and values are slot indices in the array that mapBindings returns. Slot 0
     * has no key and is read as the root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361909, 1);
        sViewsWithIds.put(2131362236, 2);
        sViewsWithIds.put(2131364599, 3);
        sViewsWithIds.put(2131362546, 4);
        sViewsWithIds.put(2131362255, 5);
        sViewsWithIds.put(2131362167, 6);
        sViewsWithIds.put(2131363395, 7);
    }
    private long mDirtyFlags = -1L;

    public ClockThemeListViewBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds));
    }

    private ClockThemeListViewBindingImpl(View view, Object[] bindings) {
        // Slots reach the base constructor out of index order (1, 6, 2, 5, 4, 7, 3), so any change
        // here must match the base class's parameter list.
        super(null, view, (MaterialCardView) bindings[1], (TextView) bindings[6], (TextView) bindings[2], (RecyclerView) bindings[5], (View) bindings[4], (TextView) bindings[7], (SwitchMaterial) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll
            // report pending work.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
