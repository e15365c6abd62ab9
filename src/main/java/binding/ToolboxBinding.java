/*
 * Shared base of the toolbox bindings, tracking a single pending-rebind flag. invalidateAll sets
 * the flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The toolbox bindings have no variables: binding only clears the dirty flag. */
public abstract class ToolboxBinding extends ViewDataBinding {
    public long mDirtyFlags;

    protected ToolboxBinding(DataBindingComponent bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flag locks this binding, so an invalidate on one thread and
        // a rebind on another see a consistent value.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
