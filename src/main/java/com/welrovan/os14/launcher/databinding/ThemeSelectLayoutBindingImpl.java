/*
 * Maps the theme selection layout into a six-slot array. Slots 3 and 5 go to the base class as its
 * public RecyclerView and TextView, and the remaining slots are cast locally. Delegating from the
 * public constructor to the private one builds the array once and uses it for both the super call
 * and the local casts. The dirty flag starts at -1 from its initializer, becomes 1 after
 * invalidateAll and becomes 0 after executeBindings.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import androidx.databinding.ViewDataBinding;

public final class ThemeSelectLayoutBindingImpl extends ThemeSelectLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363952, 1);
        sViewsWithIds.put(2131362822, 2);
        sViewsWithIds.put(2131363950, 3);
        sViewsWithIds.put(2131362823, 4);
        sViewsWithIds.put(R.id.theme_select_goto, 5);
    }

    public ThemeSelectLayoutBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    // Maps the layout once and hands the found views to the base binding.
    private ThemeSelectLayoutBindingImpl(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[3], (TextView) bindings[5]);
        // Casting slots 2 and 4 to Guideline and slot 1 to TextView throws ClassCastException if
        // the layout puts a different widget type there.
        Guideline leftGuideline = (Guideline) bindings[2];
        Guideline rightGuideline = (Guideline) bindings[4];
        TextView otherThemeTitle = (TextView) bindings[1];
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
