/*
 * Binding over one preview ImageView with a one-word dirty state: 0 after construction and after
 * executeBindings, 1 after invalidateAll. hasPendingBindings simply reports whether that word is
 * nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class PreviewImageBinding extends PreviewImageBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A single id mapped to slot 1.
        sViewsWithIds.put(2131363547, 1);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the flag is stored, so hasPendingBindings already
        // returns true by then.
        requestRebind();
    }

    public PreviewImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }
}
