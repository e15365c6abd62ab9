/*
 * Supplies ViewPager pages that already exist inside the pager, each found by an id from the
 * controller's pageIds list. The page count follows that list, and no view is created or removed.
 */
package app.callbacks2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;
import android.view.ViewGroup;

public final class MorePagerAdapter extends PagerAdapter {
    public final MorePagerController host;

    public MorePagerAdapter(MorePagerController morePagerController) {
        this.host = morePagerController;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object object) {
    }

    @Override
    public final int getCount() {
        return this.host.pageIds.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int position) {
        MorePagerController morePagerController = this.host;
        // Returns null if no descendant of the pager has that id.
        return morePagerController.viewPager.findViewById(((Integer) morePagerController.pageIds.get(position)).intValue());
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
