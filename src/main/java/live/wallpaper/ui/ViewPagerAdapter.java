/*
 * Serves a fixed set of page views to a ViewPager, using each view as its own page key. Pages and
 * titles live in two separate lists matched by index.
 */
package live.wallpaper.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class ViewPagerAdapter extends PagerAdapter {

    public final ArrayList<View> pageViews = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    /**
     * Pages are only appended, and each page's index is its position.
     */
    public void addPage(View view) {
        pageViews.add(view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at that position, the one instantiateItem added.
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list may be shorter than the pages list; with three pages and two titles,
        // page 2 gets null.
        return titles.size() > position ? titles.get(position) : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The added view is also returned as the page key, which is why isViewFromObject compares
        // identity.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
