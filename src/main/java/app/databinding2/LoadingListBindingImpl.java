/*
 * Concrete binding for the progress bar and list view that only tracks whether a rebind is
 * pending. invalidateAll sets the flag to 0x1 before requestRebind runs, and executeBindings
 * resets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

public final class LoadingListBindingImpl extends LoadingListBinding {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two view ids map to slots 1 and 2.
        sViewsWithIds.put(2131364612, 1);
        sViewsWithIds.put(2131363620, 2);
    }

    public long mDirtyFlags;

    public LoadingListBindingImpl(DataBindingComponent component, View root,
                                  ProgressBar progressBar, ListView listView) {
        super(component, root, progressBar, listView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use, so the answer
            // reflects the latest completed set or reset.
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
            mDirtyFlags = 0;
        }
    }

}
