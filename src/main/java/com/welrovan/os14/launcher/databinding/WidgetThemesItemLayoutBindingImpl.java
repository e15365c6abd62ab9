/*
 * Concrete binding for the widget theme item. It maps R.id.iv and R.id.selected into slots 1 and 2
 * of a three-slot array and hands them to the base as its iv and selected fields. The FrameLayout
 * root in slot 0 has its tag cleared before this binding is set as the root tag, and invalidateAll
 * then requests the first rebind.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.os14.launcher.R;

import androidx.databinding.ViewDataBinding;

public final class WidgetThemesItemLayoutBindingImpl extends WidgetThemesItemLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; every read and write in the three overridden methods
     * happens while synchronized on this object.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.selected, 2);
    }

    public WidgetThemesItemLayoutBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    // Maps the layout once and hands the found views to the base binding.
    private WidgetThemesItemLayoutBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[2]);
        FrameLayout root = (FrameLayout) bindings[0];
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
