/*
 * Binds the landscape icon-shape layout, which maps eight ids into a nine-slot array instead of
 * the portrait mapping's nine ids into ten slots. Construction follows the same order: map the
 * views, cast each slot, clear the root tag, set the root tag, then invalidate. mDirtyFlags is the
 * only mutable state, and it is read and written under the object's lock.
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

public final class ThemeIconShapeLayoutBindingLandImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362190, 1);
        sViewsWithIds.put(2131362822, 2);
        sViewsWithIds.put(2131363569, 3);
        // No separate mask image slot exists here. R.id.theme_iv fills slot 4, which the
        // constructor reads as shapeIv, and the later ids shift down one place compared with the
        // portrait mapping. For example, rightGuideline comes from slot 7 and the title text from
        // slot 8.
        sViewsWithIds.put(R.id.theme_iv, 4);
        sViewsWithIds.put(2131363589, 5);
        sViewsWithIds.put(2131362942, 6);
        sViewsWithIds.put(2131362823, 7);
        sViewsWithIds.put(R.id.theme_select_goto, 8);
    }

    public ThemeIconShapeLayoutBindingLandImpl(View view) {
        super(0, view, null);
        Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds);
        TextView defaultTxt = (TextView) bindings[1];
        Guideline leftGuideline = (Guideline) bindings[2];
        Guideline rightGuideline = (Guideline) bindings[7];
        RecyclerView shapeTip = (RecyclerView) bindings[6];
        ConstraintLayout shapeTitleLl = (ConstraintLayout) bindings[3];
        RecyclerView shapeTitleNon = (RecyclerView) bindings[5];
        ShapeableImageView shapeIv = (ShapeableImageView) bindings[4];
        TextView shapeTitleTv = (TextView) bindings[8];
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
        // requestRebind runs after the flag is set and outside the synchronized block; the rebind
        // it schedules ends in executeBindings, which clears the flag.
        this.requestRebind();
    }
}
