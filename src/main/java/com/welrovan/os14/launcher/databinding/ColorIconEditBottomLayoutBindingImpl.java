/*
 * Checks that an inflated layout of colour-picker views, radio buttons and containers has the
 * expected view types in 15 slots, then keeps only the root and a dirty flag. It extends
 * GenericBindingBase rather than a layout-specific base, so no child view is exposed as a field.
 * The constructor ends by marking itself dirty and requesting a rebind.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.GenericBindingBase;

public final class ColorIconEditBottomLayoutBindingImpl extends GenericBindingBase {

    /**
     * Fourteen ids map to slots 1 to 14. Slot 0 is the root, which the private constructor casts
     * to ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362896, 1);
        sViewsWithIds.put(2131362287, 2);
        sViewsWithIds.put(2131362485, 3);
        sViewsWithIds.put(2131362449, 4);
        sViewsWithIds.put(2131364535, 5);
        sViewsWithIds.put(2131362324, 6);
        sViewsWithIds.put(2131362785, 7);
        sViewsWithIds.put(2131363699, 8);
        sViewsWithIds.put(2131363168, 9);
        sViewsWithIds.put(2131363245, 10);
        sViewsWithIds.put(2131362282, 11);
        sViewsWithIds.put(2131362303, 12);
        sViewsWithIds.put(2131362913, 13);
        sViewsWithIds.put(2131361932, 14);
    }
    private long mDirtyFlags = -1L;

    public ColorIconEditBottomLayoutBindingImpl(View view) {
        // checkBindings runs before the private constructor, so a layout with views of other types
        // fails with ClassCastException before the base class sees the root.
        this(view, checkBindings(ViewDataBinding.mapBindings(view, 15, null, sViewsWithIds)));
    }

    private ColorIconEditBottomLayoutBindingImpl(View view, Object[] objArr) {
        // The base class receives only the root view and a null component; the slot array is not
        // passed on.
        super(0, view, null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Checks the types of the mapped views, none of which are handed to the base binding.
    private static Object[] checkBindings(Object[] objArr) {
        // The casts follow no slot order, but each slot from 1 to 14 is checked exactly once: 1 is
        // the HorizontalScrollView, 2 the RadioGroup, 3 to 10 the eight RadioButtons, and 11 to 14
        // the layouts and picker views.
        ColorPickSatView satView = (ColorPickSatView) objArr[14];
        LinearLayout layout1 = (LinearLayout) objArr[11];
        RadioGroup radioGroup = (RadioGroup) objArr[2];
        LinearLayout layout2 = (LinearLayout) objArr[12];
        RadioButton button1 = (RadioButton) objArr[6];
        RadioButton button2 = (RadioButton) objArr[4];
        RadioButton button3 = (RadioButton) objArr[3];
        RadioButton button4 = (RadioButton) objArr[7];
        HorizontalScrollView scrollView = (HorizontalScrollView) objArr[1];
        ColorPickHueView hueView = (ColorPickHueView) objArr[13];
        RadioButton button5 = (RadioButton) objArr[9];
        RadioButton button6 = (RadioButton) objArr[10];
        RadioButton button7 = (RadioButton) objArr[8];
        RadioButton button8 = (RadioButton) objArr[5];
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
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
