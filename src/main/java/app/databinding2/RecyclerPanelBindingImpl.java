/*
 * Concrete binding for the plain view and recycler list that adds a synchronized one-bit dirty
 * flag. invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class RecyclerPanelBindingImpl extends RecyclerPanelBinding {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two view ids map to slots 1 and 2.
        sViewsWithIds.put(2131363149, 1);
        sViewsWithIds.put(2131364379, 2);
    }

    public long mDirtyFlags;

    public RecyclerPanelBindingImpl(DataBindingComponent component, View root,
                                    View headerView, RecyclerView recyclerView) {
        super(component, root, headerView, recyclerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the only work done here, so hasPendingBindings turns false without any
            // view being changed.
            mDirtyFlags = 0;
        }
    }

}
