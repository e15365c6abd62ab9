/*
 * Concrete binding for a screen built from a ThemeAppBarLayout, a RecyclerView, a
 * CustomRecyclerView, an ImageView, two TextViews with a third, a DownloadProgressButton and
 * further plain and constraint views. It adds nothing to the views it receives; its own state is
 * one long flag. invalidateAll sets that flag to 0x1 inside synchronized(this) and then calls
 * requestRebind. hasPendingBindings reports true while the flag is nonzero, and executeBindings
 * sets it back to 0 without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;
import com.liveeffectlib.views.DownloadProgressButton;

import androidx.databinding.DataBindingComponent;

public final class ThemeStoreDetailBindingImpl extends ThemeStoreDetailBinding {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen view ids map to slots 1 to 15 at class load, while the superclass constructor
        // receives eleven views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362839, 1);
        sViewsWithIds.put(2131364352, 2);
        sViewsWithIds.put(2131364359, 3);
        sViewsWithIds.put(2131364386, 4);
        sViewsWithIds.put(2131363119, 5);
        sViewsWithIds.put(2131363117, 6);
        sViewsWithIds.put(2131363727, 7);
        sViewsWithIds.put(2131363728, 8);
        sViewsWithIds.put(2131362338, 9);
        sViewsWithIds.put(2131361815, 10);
        sViewsWithIds.put(2131364412, 11);
        sViewsWithIds.put(2131362546, 12);
        sViewsWithIds.put(2131362505, 13);
        sViewsWithIds.put(2131362343, 14);
        sViewsWithIds.put(2131363620, 15);
    }
    /**
     * 0 means idle; 0x1 means invalidateAll ran and executeBindings has not yet cleared it.
     */
    public long mDirtyFlags;

    public ThemeStoreDetailBindingImpl(DataBindingComponent component, View root,
            ThemeAppBarLayout appbar, RecyclerView recommendList, View headerView,
            CustomRecyclerView previewList, ImageView likeIcon, TextView likeCount,
            DownloadProgressButton downloadButton, View themeInfo, ConstraintLayout themeInfoLayout,
            TextView themeName, TextView themeSize) {
        // Forwards all eleven views in the order the ThemeStoreDetailBinding constructor takes
        // them, with the component and root first.
        super(component, root, appbar, recommendList,
                headerView, previewList,
                likeIcon, likeCount,
                downloadButton, themeInfo, themeInfoLayout,
                themeName, themeSize);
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
        // Runs outside the lock, so the base class scheduling call does not hold this object's
        // monitor.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the views keep whatever state they already had.
            mDirtyFlags = 0;
        }
    }
}
