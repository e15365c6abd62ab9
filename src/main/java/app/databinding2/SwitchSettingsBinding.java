/*
 * Binding for a tab strip, a spinner, a switch, two images and a ViewPager, forwarded to
 * SwitchSettingsBindingBase. Its only state is mDirtyFlags: invalidateAll stores 0x1 and requests
 * a rebind, executeBindings clears it without updating any view, and hasPendingBindings tests it
 * under the same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

public final class SwitchSettingsBinding extends SwitchSettingsBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six ids mapped to slots 1 to 6; the first and last ids also appear in GenericBinding's
        // table, at slots 1 and 2.
        sViewsWithIds.put(2131362988, 1);
        sViewsWithIds.put(2131364387, 2);
        sViewsWithIds.put(2131364161, 3);
        sViewsWithIds.put(2131364305, 4);
        sViewsWithIds.put(2131364383, 5);
        sViewsWithIds.put(2131364576, 6);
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

    /**
     * The two ImageView parameters share a type, so their position is the only thing that tells
     * first from second.
     */
    public SwitchSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ThemeTab tabView, Spinner spinner, SwitchMaterial switchView, ImageView firstImageView, ImageView secondImageView, ViewPager pager) {
        super(bindingComponent, root, tabView, spinner, switchView, firstImageView, secondImageView, pager);
    }
}
