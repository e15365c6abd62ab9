/*
 * Maps an inflated four-clock layout onto the fields of ClockWidgetIos4x2Binding and keeps one
 * dirty flag for rebind scheduling. The public constructor maps the tree into 29 slots and
 * type-checks the slots it does not pass on. The private constructor hands the rest to the base
 * class, grouped by kind, and then marks the binding dirty.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ClockWidgetIos4x2BindingImpl extends ClockWidgetIos4x2Binding {

    /**
     * Slots run in blocks of seven per clock, starting at 1 + 7 × (n − 1): container, dial, hour,
     * minute, second, an extra TextView, offset text. For clock 3 that gives container 15, dial 16
     * and offset text 21. The total, 1 + 4 × 7 = 29, matches the size passed to mapBindings.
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
        sViewsWithIds.put(2131363009, 7);
        sViewsWithIds.put(2131363006, 8);
        sViewsWithIds.put(2131362241, 9);
        sViewsWithIds.put(2131362247, 10);
        sViewsWithIds.put(2131362252, 11);
        sViewsWithIds.put(2131362258, 12);
        sViewsWithIds.put(2131363015, 13);
        sViewsWithIds.put(2131363010, 14);
        sViewsWithIds.put(2131363007, 15);
        sViewsWithIds.put(2131362242, 16);
        sViewsWithIds.put(2131362248, 17);
        sViewsWithIds.put(2131362253, 18);
        sViewsWithIds.put(2131362259, 19);
        sViewsWithIds.put(2131363016, 20);
        sViewsWithIds.put(2131363011, 21);
        sViewsWithIds.put(2131363008, 22);
        sViewsWithIds.put(2131362243, 23);
        sViewsWithIds.put(2131362249, 24);
        sViewsWithIds.put(2131362254, 25);
        sViewsWithIds.put(2131362260, 26);
        sViewsWithIds.put(2131363017, 27);
        sViewsWithIds.put(2131363012, 28);
    }
    private long mDirtyFlags = -1L;

    public ClockWidgetIos4x2BindingImpl(View view) {
        this(view, checkBindings(ViewDataBinding.mapBindings(view, 29, null, sViewsWithIds)));
    }

    private ClockWidgetIos4x2BindingImpl(View view, Object[] objArr) {
        // Within each kind the indices step by 7; for example, the hour views come from slots 3,
        // 10, 17 and 24. Slot 0, the parent, is passed last.
        super(null, view, (ImageView) objArr[2], (ImageView) objArr[9], (ImageView) objArr[16], (ImageView) objArr[23], (ImageView) objArr[3], (ImageView) objArr[10], (ImageView) objArr[17], (ImageView) objArr[24], (ImageView) objArr[4], (ImageView) objArr[11], (ImageView) objArr[18], (ImageView) objArr[25], (ImageView) objArr[5], (ImageView) objArr[12], (ImageView) objArr[19], (ImageView) objArr[26], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[8], (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[22], (TextView) objArr[7], (TextView) objArr[14], (TextView) objArr[21], (TextView) objArr[28], (ConstraintLayout) objArr[0]);
        // Clears the tag through the field the base class has just set, so this relies on slot 0
        // going to iosClockParent.
        this.iosClockParent.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Checks the types of the mapped views that are not handed to the base binding.
    private static Object[] checkBindings(Object[] objArr) {
        // Slots 6, 13, 20 and 27 hold the extra TextView of each clock block. A wrong type throws
        // ClassCastException here, before the private constructor runs, while a null slot passes
        // the cast.
        TextView textView1 = (TextView) objArr[6];
        TextView textView2 = (TextView) objArr[13];
        TextView textView3 = (TextView) objArr[20];
        TextView textView4 = (TextView) objArr[27];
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
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called outside the synchronized block, so the lock is held only while
        // the flag is written.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
