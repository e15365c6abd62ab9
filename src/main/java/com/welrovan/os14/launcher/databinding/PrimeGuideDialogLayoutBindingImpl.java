/*
 * Maps eight views of the dialog layout into slots and passes five of them to the parent's fields.
 * It casts the other three only to check their types. executeBindings updates no view; it only
 * clears the dirty flag that invalidateAll sets.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class PrimeGuideDialogLayoutBindingImpl extends PrimeGuideDialogLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 becomes watchVideoCount, 4 watchButton, 5 watchButtonGot and 6 getVip, while
        // slots 1, 3 and 7 are not kept. Slot 0 is the root.
        sparseIntArray.put(2131364639, 1);
        sViewsWithIds.put(2131364640, 2);
        sViewsWithIds.put(2131364641, 3);
        sViewsWithIds.put(2131364637, 4);
        sViewsWithIds.put(2131364638, 5);
        sViewsWithIds.put(2131362791, 6);
        sViewsWithIds.put(2131363612, 7);
    }

    public PrimeGuideDialogLayoutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private PrimeGuideDialogLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[2]);
        // Checks the view types even where no field keeps them
        TextView otherText = (TextView) bindings[7];
        FrameLayout innerFrame = (FrameLayout) bindings[1];
        TextView secondText = (TextView) bindings[3];
        this.mDirtyFlags = -1;
        // Only the root gets its tag cleared, and setRootTag then links the root to this binding.
        this.primeGuideContainer.setTag((Object) null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first rebind.
        invalidateAll();
    }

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
        requestRebind();
    }
}
