/*
 * Binds the portrait icon-shape layout: a ConstraintLayout root plus nine views found by id and
 * placed in a ten-slot array. The constructor casts each slot to its expected widget type, resets
 * the root tag, registers the binding on the view and invalidates it. The three overridden methods
 * share only mDirtyFlags, which they guard with this object's monitor. executeBindings never
 * writes view values.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.os14.launcher.R;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class ThemeIconShapeLayoutBindingImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Each id maps to a distinct slot from 1 to 9. Slot 0 is left for the root, which the
        // mapper finds through its layout tag, so the array size passed below must stay one more
        // than the highest slot.
        sViewsWithIds.put(2131362190, 1);
        sViewsWithIds.put(2131362822, 2);
        sViewsWithIds.put(2131363569, 3);
        sViewsWithIds.put(R.id.theme_iv, 4);
        sViewsWithIds.put(2131364354, 5);
        sViewsWithIds.put(2131363589, 6);
        sViewsWithIds.put(2131362942, 7);
        sViewsWithIds.put(2131362823, 8);
        sViewsWithIds.put(R.id.theme_select_goto, 9);
    }

    public ThemeIconShapeLayoutBindingImpl(View view) {
        super(0, view, null);
        Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, sViewsWithIds);
        // A cast throws ClassCastException if the view in that slot is not of the named type, so
        // slot numbers must match the widget types in the layout.
        TextView defaultTxt = (TextView) bindings[1];
        Guideline leftGuideline = (Guideline) bindings[2];
        Guideline rightGuideline = (Guideline) bindings[8];
        RecyclerView shapeTip = (RecyclerView) bindings[7];
        ConstraintLayout shapeTitleLl = (ConstraintLayout) bindings[3];
        RecyclerView shapeTitleNon = (RecyclerView) bindings[6];
        ShapeableImageView maskIv = (ShapeableImageView) bindings[4];
        ShapeableImageView shapeIv = (ShapeableImageView) bindings[5];
        TextView shapeTitleTv = (TextView) bindings[9];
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
