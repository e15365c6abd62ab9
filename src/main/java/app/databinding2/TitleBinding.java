/*
 * Binding over one TextView through TextBindingBase. Its dirty-flag word is 0 when created and set
 * to 1 by invalidateAll, which also requests a rebind. executeBindings resets it and writes
 * nothing to the text view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TitleBinding extends TextBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A single id mapped to slot 1.
        sViewsWithIds.put(2131364358, 1);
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
        requestRebind();
    }

    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }
}
