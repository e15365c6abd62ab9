/*
 * Connects a notification toolbar screen's ViewPager to its page indicators. The pager shows the
 * views whose ids are listed in pageIds, and selecting a page marks the matching child of
 * indicatorContainer as selected. All lists start empty, so the pager has no pages until ids are
 * added.
 */
package app.callbacks2;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class MorePagerController {
    public final NotificationToolbarMoreActivity activity;
    public final ViewGroup indicatorContainer;
    public final ViewPager viewPager;
    public final HashMap pageMap;
    public final ArrayList pageIds;
    public final ArrayList pages;
    public final androidx.appcompat.app.b_2 callback;
    public final MorePagerAdapter adapter;

    public MorePagerController(NotificationToolbarMoreActivity notificationToolbarMoreActivity, ViewGroup viewGroup, ViewPager viewPager) {
        HashMap hashMap = new HashMap();
        this.pageMap = hashMap;
        this.pageIds = new ArrayList();
        this.pages = new ArrayList();
        this.callback = new androidx.appcompat.app.b_2(this, 6);
        // The adapter must exist before setAdapter below; its getCount reads pageIds, which is
        // still empty here, so the pager starts with no pages.
        this.adapter = new MorePagerAdapter(this);
        this.activity = notificationToolbarMoreActivity;
        this.indicatorContainer = viewGroup;
        this.viewPager = viewPager;
        viewPager.setAdapter(this.adapter);
        // Mode 0 of this listener walks indicatorContainer on every page change.
        viewPager.addOnPageChangeListener(new PageSelectedListener(this, 0));
    }
}
