/*
 * Holds the views of a calendar layout: a ConstraintLayout root, a RecyclerView and an ImageView,
 * with no data expressions bound to them. The public constructor scans the tree once with
 * mapBindings, hands the root and the RecyclerView to the parent class, then marks the binding
 * dirty so that one rebind pass runs executeBindings and clears the mark.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class CustomCalendarLayoutBindingImpl extends CustomCalendarLayoutBinding  {

    /**
     * Keys are the ids that mapBindings looks for and values are their slots in the returned
     * array; slot 0 holds the root, so these two ids fill slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362157, 1);
        sViewsWithIds.put(2131362162, 2);
    }

    public CustomCalendarLayoutBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }
    private CustomCalendarLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        ImageView mboundView1 = (ImageView) bindings[1];
        // Resets the root's view tag, which mapBindings reads while matching views, before
        // setRootTag attaches this binding to the root.
        this.calendarContent.setTag(null);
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
