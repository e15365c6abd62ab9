/*
 * Maps an inflated four-clock layout into 25 slots and passes each clock's hour, minute and second
 * ImageViews to ClockWidgetIos4x4Binding. The remaining views are only type-checked. A single
 * dirty flag, set on construction and cleared by executeBindings, reports whether a rebind is
 * pending.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ClockWidgetIos4x4BindingImpl extends ClockWidgetIos4x4Binding {

    /**
     * Each clock takes six slots, starting at 1 + 6 × (n − 1): a FrameLayout, an ImageView, hour,
     * minute, second, then a TextView. For example, clock 4 spans slots 19 to 24, and 1 + 4 × 6 =
     * 25 is the size given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363005, 1);
        sViewsWithIds.put(2131362240, 2);
        sViewsWithIds.put(2131362246, 3);
        sViewsWithIds.put(2131362251, 4);
        sViewsWithIds.put(2131362257, 5);
        sViewsWithIds.put(2131363014, 6);
        sViewsWithIds.put(2131363006, 7);
        sViewsWithIds.put(2131362241, 8);
        sViewsWithIds.put(2131362247, 9);
        sViewsWithIds.put(2131362252, 10);
        sViewsWithIds.put(2131362258, 11);
        sViewsWithIds.put(2131363015, 12);
        sViewsWithIds.put(2131363007, 13);
        sViewsWithIds.put(2131362242, 14);
        sViewsWithIds.put(2131362248, 15);
        sViewsWithIds.put(2131362253, 16);
        sViewsWithIds.put(2131362259, 17);
        sViewsWithIds.put(2131363016, 18);
        sViewsWithIds.put(2131363008, 19);
        sViewsWithIds.put(2131362243, 20);
        sViewsWithIds.put(2131362249, 21);
        sViewsWithIds.put(2131362254, 22);
        sViewsWithIds.put(2131362260, 23);
        sViewsWithIds.put(2131363017, 24);
    }
    private long mDirtyFlags = -1L;

    public ClockWidgetIos4x4BindingImpl(View view) {
        this(view, checkBindings(ViewDataBinding.mapBindings(view, 25, null, sViewsWithIds)));
    }

    private ClockWidgetIos4x4BindingImpl(View view, Object[] objArr) {
        // Within each kind the indices step by 6 (hours come from 3, 9, 15 and 21). Slot 0 is not
        // passed up; it is cast to ConstraintLayout next, so construction fails unless the root is
        // one.
        super(null, view, (ImageView) objArr[3], (ImageView) objArr[9], (ImageView) objArr[15], (ImageView) objArr[21], (ImageView) objArr[4], (ImageView) objArr[10], (ImageView) objArr[16], (ImageView) objArr[22], (ImageView) objArr[5], (ImageView) objArr[11], (ImageView) objArr[17], (ImageView) objArr[23]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Checks the types of the mapped views that are not handed to the base binding.
    private static Object[] checkBindings(Object[] objArr) {
        // Each clock's FrameLayout, first ImageView and TextView are checked here and then
        // dropped. No field of this binding keeps a reference to them.
        ImageView imageView1 = (ImageView) objArr[2];
        ImageView imageView2 = (ImageView) objArr[8];
        ImageView imageView3 = (ImageView) objArr[14];
        ImageView imageView4 = (ImageView) objArr[20];
        FrameLayout layout1 = (FrameLayout) objArr[1];
        FrameLayout layout2 = (FrameLayout) objArr[7];
        FrameLayout layout3 = (FrameLayout) objArr[13];
        FrameLayout layout4 = (FrameLayout) objArr[19];
        TextView textView1 = (TextView) objArr[6];
        TextView textView2 = (TextView) objArr[12];
        TextView textView3 = (TextView) objArr[18];
        TextView textView4 = (TextView) objArr[24];
        return objArr;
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
            // Setting 1 rather than -1 still counts as pending, because hasPendingBindings only
            // tests for zero.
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
