/*
 * Concrete binding for the six-view layout that tracks pending work with a single dirty bit.
 * invalidateAll sets the bit and asks the base class to rebind, hasPendingBindings reports whether
 * it is set, and executeBindings clears it without writing to any view. All three touch
 * mDirtyFlags inside synchronized(this), so a check and a reset from different threads see one
 * consistent value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

public final class AvatarCardBindingImpl extends AvatarCardBinding {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads, with seven entries whose slot values run from 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362970, 1);
        sViewsWithIds.put(2131363610, 2);
        sViewsWithIds.put(2131362496, 3);
        sViewsWithIds.put(2131364359, 4);
        sViewsWithIds.put(2131364355, 5);
        sViewsWithIds.put(2131364356, 6);
        sViewsWithIds.put(2131364357, 7);
    }

    /**
     * Zero means nothing waits to be bound; invalidateAll sets it to 0x1 and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags;

    public AvatarCardBindingImpl(DataBindingComponent component, View root,
                                 ShapeableImageView avatarImage, ImageView badgeImage,
                                 LinearLayout infoContainer, ImageView statusIcon, TextView nameText,
                                 TextView subtitleText) {
        super(component, root, avatarImage, badgeImage,
                infoContainer, statusIcon, nameText,
                subtitleText);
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
        // Runs after the lock is released, so the set bit is already visible when the rebind is
        // scheduled, and the lock is not held during the base class call.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written here, so a binding pass leaves the views as
            // they were.
            mDirtyFlags = 0;
        }
    }

}
