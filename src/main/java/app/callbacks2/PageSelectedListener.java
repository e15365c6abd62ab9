/*
 * Reacts to ViewPager page changes in one of two ways picked by mode. Mode 0 marks only the
 * indicator at the new position as selected in a MorePagerController; any other mode refreshes the
 * activity's list adapter.
 */
package app.callbacks2;

import android.widget.BaseAdapter;

import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
    public final int mode;
    public final Object target;

    public PageSelectedListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0:
                int index = 0;
                while (true) {
                    MorePagerController morePagerController = (MorePagerController) this.target;
                    if (index < morePagerController.indicatorContainer.getChildCount()) {
                        // Example: three indicators and position 1 leave child 1 selected and
                        // children 0 and 2 unselected; a position beyond the last child selects
                        // none.
                        morePagerController.indicatorContainer.getChildAt(index).setSelected(index == position);
                        index++;
                    } else {
                        return;
                    }
                }
            default:
                BaseAdapter baseAdapter = ((NotificationToolbarMoreActivity) this.target).adapter;
                // With no adapter set there is nothing to refresh, so the method just returns.
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
