/*
 * Binding over one ImageView. Its dirty-flag word records whether invalidateAll has asked for a
 * rebind since the last executeBindings. A fresh instance starts at 0 and so reports nothing
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageOverlayBinding extends ImageBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two ids mapped to slots 1 and 2 of the bindings array.
        sViewsWithIds.put(2131362059, 1);
        sViewsWithIds.put(2131362508, 2);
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
                // Bit 0x1 is the only flag used; hasPendingBindings tests only for a nonzero
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ImageOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }
}
