/*
 * Binding whose views are all passed to its constructor and forwarded to HomeBindingBase. Its only
 * state is one dirty-flag word. invalidateAll sets bit 0x1 and schedules a rebind, executeBindings
 * clears every bit without writing to any view, and hasPendingBindings reports whether any bit is
 * set. Because the constructor does not call invalidateAll, a new instance reports no pending
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeBinding extends HomeBindingBase {

    /**
     * Fourteen view ids mapped to slots 1 to 14; slot 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363149, 1);
        sViewsWithIds.put(2131364593, 2);
        sViewsWithIds.put(2131362337, 3);
        sViewsWithIds.put(2131362058, 4);
        sViewsWithIds.put(2131362491, 5);
        sViewsWithIds.put(2131362544, 6);
        sViewsWithIds.put(2131362103, 7);
        sViewsWithIds.put(2131364359, 8);
        sViewsWithIds.put(2131364355, 9);
        sViewsWithIds.put(2131362915, 10);
        sViewsWithIds.put(2131364357, 11);
        sViewsWithIds.put(2131362331, 12);
        sViewsWithIds.put(2131362032, 13);
        sViewsWithIds.put(2131362332, 14);
    }

    public long mDirtyFlags;

    /**
     * Clears all flags in one write, so hasPendingBindings returns false until the next
     * invalidateAll.
     */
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
            // The write happens under the lock; requestRebind is then called outside it, so the
            // monitor is not held while the rebind is scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView themeName, ImageView likeIcon, TextView likeCount, FrameLayout fragmentContainer, ConstraintLayout container, ImageView backButton, RecyclerView previewGrid, ImageView iconShapeButton, View downloadProgress, TextView applyButton, TextView actionButton, ImageView wallpaperPreview, LinearLayout loadingView, LinearLayout tipView) {
        super(bindingComponent, root, themeName, likeIcon, likeCount, fragmentContainer, container, backButton, previewGrid, iconShapeButton, downloadProgress, applyButton, actionButton, wallpaperPreview, loadingView, tipView);
    }
}
