/*
 * Concrete binding over RecyclerRowBindingBase for a layout holding a LinearLayout and a
 * RecyclerView. It keeps the same one-bit pending state as the other bindings: invalidateAll sets
 * mDirtyFlags to 0x1 and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it, all under synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class ListContainerBindingImpl extends RecyclerRowBindingBase {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three view ids map to slots 1 to 3 at class load.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364441, 1);
        sViewsWithIds.put(2131364440, 2);
        sViewsWithIds.put(2131363510, 3);
    }
    public long mDirtyFlags;

    public ListContainerBindingImpl(View root, LinearLayout layout, RecyclerView recyclerView,
                                    DataBindingComponent component) {
        // Unlike the sibling bindings, this constructor takes the binding component last and
        // passes arguments in RecyclerRowBindingBase's order: root, layout, recycler view, then
        // component.
        super(root, layout, recyclerView,
                component);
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
            mDirtyFlags = 0;
        }
    }
}
