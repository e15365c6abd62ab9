/*
 * Concrete binding for the five-view layout that adds only pending-state tracking. mDirtyFlags is
 * 0 when idle and 0x1 after invalidateAll. Every read and write of it happens inside
 * synchronized(this), and executeBindings returns it to 0 without setting any view property.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ItemCardBindingImpl extends ItemCardBinding {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five view ids map to slots 1 to 5 when the class is first loaded.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364607, 1);
        sViewsWithIds.put(2131363610, 2);
        sViewsWithIds.put(2131364611, 3);
        sViewsWithIds.put(2131363116, 4);
        sViewsWithIds.put(2131363118, 5);
    }

    public long mDirtyFlags;

    public ItemCardBindingImpl(DataBindingComponent component, View root,
                               ImageView leadingIcon, TextView titleText, ImageView thumbnail,
                               ImageView actionIcon, LinearLayout container) {
        super(component, root, leadingIcon, titleText,
                thumbnail, actionIcon, container);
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
        // Requested after leaving the synchronized block, so invalidateAll does not hold this
        // object's lock while it is inside the base class.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
