/*
 * Concrete binding for the ListItemBindingBase views: the constructor forwards its arguments, and
 * the three overrides manage one dirty-flag word. invalidateAll sets it to 1 and asks for a
 * rebind. hasPendingBindings is true while it is nonzero, and executeBindings resets it to 0
 * without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPageBinding extends ListItemBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five ids mapped to slots 1 to 5; slot 0 has no entry.
        sViewsWithIds.put(2131364625, 1);
        sViewsWithIds.put(2131364613, 2);
        sViewsWithIds.put(2131363118, 3);
        sViewsWithIds.put(2131363116, 4);
        sViewsWithIds.put(2131363795, 5);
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
            // The check runs under the same lock as the writes, so it sees the value left by the
            // last completed invalidateAll or executeBindings.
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

    public ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView, TextView titleView, RecyclerView recyclerView, TextView subtitleView) {
        super(bindingComponent, root, imageView, titleView, recyclerView, subtitleView);
    }
}
