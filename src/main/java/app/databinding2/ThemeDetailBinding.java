/*
 * Binding for an app bar, a frame container, two ViewPager2 pagers, divider and empty views and a
 * custom RecyclerView, all forwarded to ThemeDetailBindingBase. The three overrides share
 * mDirtyFlags. invalidateAll sets 0x1 and requests a rebind, executeBindings clears the flag
 * without touching views, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

public final class ThemeDetailBinding extends ThemeDetailBindingBase {

    /**
     * Nine ids mapped to slots 2 to 10; slots 0 and 1 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362507, 2);
        sViewsWithIds.put(2131362839, 3);
        sViewsWithIds.put(2131362113, 4);
        sViewsWithIds.put(2131362505, 5);
        sViewsWithIds.put(2131364748, 6);
        sViewsWithIds.put(2131363626, 7);
        sViewsWithIds.put(2131361815, 8);
        sViewsWithIds.put(2131364412, 9);
        sViewsWithIds.put(2131362546, 10);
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

    /**
     * viewPager and secondaryPager are both ViewPager2, and divider and emptyView are both View,
     * so swapping either pair still compiles but binds the wrong view.
     */
    public ThemeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ThemeAppBarLayout appBarLayout, FrameLayout frameContainer, ViewPager2 viewPager, View divider, View emptyView, CustomRecyclerView recyclerView, ViewPager2 secondaryPager) {
        super(bindingComponent, root, appBarLayout, frameContainer, viewPager, divider, emptyView, recyclerView, secondaryPager);
    }
}
