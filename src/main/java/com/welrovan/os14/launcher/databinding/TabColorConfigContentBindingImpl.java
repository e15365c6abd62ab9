/*
 * Maps five views of a color configuration layout and keeps none of them, so the casts only check
 * the layout's view types. The views are a ConstraintLayout root, a RecyclerView, a LinearLayout,
 * a ColorPickHueView and a ColorPickSatView. It extends GenericBindingBase and passes no binding
 * component, so callers that need the views must find them another way.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class TabColorConfigContentBindingImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the RecyclerView, 2 the LinearLayout, 3 the ColorPickHueView and 4 the
        // ColorPickSatView, with slot 0 as the root.
        sparseIntArray.put(2131362281, 1);
        sViewsWithIds.put(2131362299, 2);
        sViewsWithIds.put(2131362913, 3);
        sViewsWithIds.put(2131361932, 4);
    }

    public TabColorConfigContentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private TabColorConfigContentBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        // Checks the view types even though no field keeps them
        ColorPickSatView satView = (ColorPickSatView) bindings[4];
        RecyclerView colorList = (RecyclerView) bindings[1];
        LinearLayout pickerLayout = (LinearLayout) bindings[2];
        ColorPickHueView hueView = (ColorPickHueView) bindings[3];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true from construction until the first executeBindings, because the constructor ends
     * in invalidateAll.
     */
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
        // This is called after the lock is released, so the rebind request runs without holding
        // this object's monitor.
        requestRebind();
    }
}
