/*
 * Binding for a row made of a LinearLayout, an icon and a label, forwarded to
 * ProgressRowBindingBase. invalidateAll marks the binding dirty with bit 0x1 and requests a
 * rebind. executeBindings only clears the mark, and hasPendingBindings reads it under the same
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ProgressRowBinding extends ProgressRowBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two ids mapped to slots 1 and 2.
        sViewsWithIds.put(2131363032, 1);
        sViewsWithIds.put(2131363034, 2);
    }

    /**
     * Defaults to 0, so a new row binding reports no pending bindings until invalidateAll runs.
     */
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

    public ProgressRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout rowLayout, ImageView iconView, TextView labelView) {
        super(bindingComponent, root, rowLayout, iconView, labelView);
    }
}
