/*
 * Minimal binding over an arbitrary root view: construction only forwards to GenericBindingBase,
 * and the three overrides track whether a rebind is pending. mDirtyFlags starts at 0 because the
 * constructor never calls invalidateAll, so hasPendingBindings is false until invalidateAll runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

public final class GenericBinding extends GenericBindingBase {

    /**
     * Two view ids mapped to slots 1 and 2; each id must be unique, because SparseIntArray.put
     * replaces an existing key.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362988, 1);
        sViewsWithIds.put(2131364576, 2);
    }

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
        requestRebind();
    }

    public GenericBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
