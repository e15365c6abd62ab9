/*
 * Maps a three-slot layout, the root plus a tab strip and a pager, onto
 * ColorIconEditTabLayoutBinding, and tracks a pending rebind with one dirty flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public final class ColorIconEditTabLayoutBindingImpl extends ColorIconEditTabLayoutBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 feeds the TabLayout and slot 2 the ViewPager2. Slot 0 has no id and is the
        // ConstraintLayout root, which gives the 3 passed to mapBindings.
        sViewsWithIds.put(2131364259, 1);
        sViewsWithIds.put(2131364569, 2);
    }
    private long mDirtyFlags = -1L;

    public ColorIconEditTabLayoutBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private ColorIconEditTabLayoutBindingImpl(View view, Object[] objArr) {
        super(null, view, (TabLayout) objArr[1], (ViewPager2) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Clearing the flag is all this method does, so afterwards hasPendingBindings returns
        // false until invalidateAll sets it to 1 again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
