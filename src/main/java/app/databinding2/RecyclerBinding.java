/*
 * Binding that wraps one RecyclerView directly on ViewDataBinding with a local field count of 0.
 * Its pending state is the mDirtyFlags word: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings tests it.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        // Called after the synchronized block, so the monitor is released before the rebind is
        // scheduled.
        requestRebind();
    }

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, RecyclerView recyclerView) {
        super(0, root_, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
