/*
 * Binding for an image, a ThemeTab and a ViewPager, forwarded to TabPagerBindingBase, with one
 * dirty-flag word holding the rebind state. A new instance starts at 0. invalidateAll sets a flag
 * and requests a rebind, and executeBindings clears all flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;

public final class TabPagerBinding extends TabPagerBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three ids mapped to slots 1 to 3.
        sViewsWithIds.put(2131364259, 1);
        sViewsWithIds.put(2131364141, 2);
        sViewsWithIds.put(2131364578, 3);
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
                // Bit 0x2 is used here rather than 0x1. Because hasPendingBindings only checks for
                // nonzero and executeBindings clears every bit, the outcome is the same: true
                // after invalidateAll, false after executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView, ThemeTab tabView, ViewPager viewPager) {
        super(bindingComponent, root, imageView, tabView, viewPager);
    }
}
