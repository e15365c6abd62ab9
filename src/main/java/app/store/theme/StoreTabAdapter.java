/*
 * Supplies the four pages of a store tab host to a ViewPager2, building a fresh fragment for each
 * page position.
 */
package app.store.theme;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.store.MineFragment;
import app.store.ThemeMainFragment;
import app.store.WallpaperFragment;
import app.store.WallpaperStoreFragment;

public final class StoreTabAdapter extends FragmentStateAdapter {

    public final int currentTheme;

    public StoreTabAdapter(KKStoreTabHostActivity activity, int currentTheme) {
        super(activity);
        this.currentTheme = currentTheme;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Positions 1, 2 and 3 have their own fragments. Position 0 and any other value fall to
        // ThemeMainFragment.
        switch (position) {
            case 1:
                fragment = new WallpaperFragment();
                break;
            case 2:
                fragment = new WallpaperStoreFragment();
                break;
            case 3:
                MineFragment mineFragment = new MineFragment();
                fragment = mineFragment;
                // The extra is added only when the host was opened with currentTheme 3, so
                // MineFragment receives no arguments otherwise.
                if (currentTheme == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("EXTRA_CURRENT_THEME", 3);
                    mineFragment.setArguments(bundle);
                }
                break;
            default:
                fragment = new ThemeMainFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must stay at four to match the cases handled in createFragment.
        return 4;
    }
}
