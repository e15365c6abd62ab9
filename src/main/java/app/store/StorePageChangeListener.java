/*
 * Forwards each ViewPager page selection to MineFragment.selectTab, so page n selects tab n;
 * scroll progress and scroll-state changes are ignored.
 */
package app.store;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class StorePageChangeListener implements OnPageChangeListener {
    public final MineFragment target;

    public StorePageChangeListener(final MineFragment target) {
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(final int n) {
    }

    @Override
    public final void onPageScrolled(final int n, final float n2, final int n3) {
    }

    @Override
    public final void onPageSelected(final int n) {
        this.target.selectTab(n);
    }
}
