/*
 * Builds the free-style clock binding, which keeps no views as fields. mapBindings collects a
 * 5-slot array, and the constructor only checks each slot's type, clears the root's tag, tags the
 * root and marks itself dirty. executeBindings has nothing to bind and just clears mDirtyFlags.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.R;

public final class ClockFreeStyleTextClockLayoutBindingImpl extends ClockFreeStyleTextClockLayoutBinding  {

    /**
     * Four ids map to slots 1 to 4; slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clock_back, 1);
        sViewsWithIds.put(R.id.clock_min, 2);
        sViewsWithIds.put(R.id.clock_min_front, 3);
        sViewsWithIds.put(R.id.clock_hour, 4);
    }

    public ClockFreeStyleTextClockLayoutBindingImpl(View root) {
        this(root, ClockFreeStyleTextClockLayoutBindingImpl.mapBindings(root, 5, null, sViewsWithIds));
    }
    private ClockFreeStyleTextClockLayoutBindingImpl(View root, Object[] bindings) {
        // Calls the base constructor with zero local fields and no binding component.
        super(0, root, null);
        // type checks on the layout's views that are not kept as fields
        ImageView clockBack = (ImageView) bindings[1];
        // clock_min sits in slot 2 and must be a TextClock, while slots 1 and 4 must be
        // ImageViews.
        TextClock clockMin = (TextClock) bindings[2];
        ImageView clockHour = (ImageView) bindings[4];
        TextClock clockMinFront = (TextClock) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
