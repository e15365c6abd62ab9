/*
 * Concrete binding over SwitchTabBindingBase for a layout with a SwitchMaterial, a ViewPager and
 * two ImageViews, plus a ThemeTab passed in with them. Pending state is one long flag under
 * synchronized(this): invalidateAll sets 0x1 and requests a rebind, hasPendingBindings tests it,
 * and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

import androidx.databinding.DataBindingComponent;

public final class ThemeTabFragmentBindingImpl extends SwitchTabBindingBase {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six view ids map to slots 1 to 6 when the class loads.
        sViewsWithIds.put(2131362988, 1);
        sViewsWithIds.put(2131364624, 2);
        sViewsWithIds.put(2131364305, 3);
        sViewsWithIds.put(2131364626, 4);
        sViewsWithIds.put(2131364576, 5);
        sViewsWithIds.put(2131364594, 6);
    }
    public long mDirtyFlags;

    public ThemeTabFragmentBindingImpl(DataBindingComponent component, View root, ThemeTab tab,
            SwitchMaterial switchView, ViewPager pager, ImageView firstImage, ImageView secondImage) {
        // The ThemeTab and the four views go to SwitchTabBindingBase unchanged, in that order.
        super(component, root, tab, switchView, pager, firstImage, secondImage);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Declared before the other overrides but works the same way: it only zeroes the flag.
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
        // Called after the synchronized block ends, so the flag is already set when the base class
        // schedules the rebind.
        super.requestRebind();
    }

}
