/*
 * Concrete binding for the single content view, with a one-bit dirty flag guarded by
 * synchronized(this). invalidateAll marks the flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings resets it to zero without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ContentPageBindingImpl extends ContentPageBinding {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten view ids map to slots 1 through 10, though the superclass holds only one view field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363979, 1);
        sViewsWithIds.put(2131362103, 2);
        sViewsWithIds.put(2131363556, 3);
        sViewsWithIds.put(2131364636, 4);
        sViewsWithIds.put(2131364129, 5);
        sViewsWithIds.put(2131362598, 6);
        sViewsWithIds.put(2131363558, 7);
        sViewsWithIds.put(2131364642, 8);
        sViewsWithIds.put(2131363622, 9);
        sViewsWithIds.put(2131364440, 10);
    }

    public long mDirtyFlags;

    public ContentPageBindingImpl(DataBindingComponent component, View root,
                                  View contentView) {
        super(component, root, contentView);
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
        // Called outside the lock and after the flag is set, so a binding pass scheduled by the
        // base class finds pending work.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
