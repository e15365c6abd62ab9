/*
 * Connects a LiveWallpaperActivity to its data source and to a ripple button. Each delivery of
 * items, whether a first load or a refresh, replaces the activity's primary and secondary lists
 * and the shared SearchActivity.searchItems, binds the saved choice and then pushes both lists to
 * the adapter. The ripple callback moves the pager and the tab strip to index 1 together.
 */
package app.launcher.ui;

import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.RippleView;
import com.liveeffectlib.search.SearchActivity;

import app.ui2.UiUtils;
import live.wallpaper.ui.DataSourceListener;

import java.util.ArrayList;

public final class LiveWallpaperListener implements RippleCompleteListener, DataSourceListener {
    public final LiveWallpaperActivity activity;

    public LiveWallpaperListener(LiveWallpaperActivity liveWallpaperActivity) {
        this.activity = liveWallpaperActivity;
    }

    @Override // live.wallpaper.ui.DataSourceListener
    public void onItemsLoaded(ArrayList arrayList, ArrayList arrayList2) {
        LiveWallpaperActivity liveWallpaperActivity = this.activity;
        boolean checkDestroyed = UiUtils.flagTrueN;
        // A first load that arrives after the activity is destroyed is dropped, but only while
        // UiUtils.flagTrueN is true; refreshes have no such check.
        if (checkDestroyed && liveWallpaperActivity.isDestroyed()) {
            return;
        }
        // The activity lists are cleared first, so each delivery replaces their contents.
        // SearchActivity.searchItems is cleared too, as the store's live wallpaper list does, so
        // each delivery replaces the searched items.
        SearchActivity.searchItems.clear();
        liveWallpaperActivity.items.clear();
        liveWallpaperActivity.secondaryItems.clear();
        liveWallpaperActivity.items.addAll(arrayList);
        // Copied from items after they are filled, so search sees only the primary list, never
        // secondaryItems.
        SearchActivity.searchItems.addAll(liveWallpaperActivity.items);
        liveWallpaperActivity.secondaryItems.addAll(arrayList2);
        // bindItems gets the freshly filled items and the saved choice before the adapter receives
        // the data.
        LiveWallpaperActivity.bindItems(liveWallpaperActivity, liveWallpaperActivity.items, LiveWallpaperActivity.getSavedChoice(liveWallpaperActivity));
        liveWallpaperActivity.adapter.setData(liveWallpaperActivity.items, liveWallpaperActivity.secondaryItems);
    }

    @Override // live.wallpaper.ui.DataSourceListener
    public void onItemsRefreshed(ArrayList arrayList, ArrayList arrayList2) {
        LiveWallpaperActivity liveWallpaperActivity = this.activity;
        SearchActivity.searchItems.clear();
        liveWallpaperActivity.items.clear();
        liveWallpaperActivity.secondaryItems.clear();
        liveWallpaperActivity.items.addAll(arrayList);
        SearchActivity.searchItems.addAll(liveWallpaperActivity.items);
        liveWallpaperActivity.secondaryItems.addAll(arrayList2);
        LiveWallpaperActivity.bindItems(liveWallpaperActivity, liveWallpaperActivity.items, LiveWallpaperActivity.getSavedChoice(liveWallpaperActivity));
        liveWallpaperActivity.adapter.setData(liveWallpaperActivity.items, liveWallpaperActivity.secondaryItems);
    }

    @Override // live.wallpaper.ui.DataSourceListener
    public void onEmpty() {
    }

    @Override // app.launcher.ui.RippleCompleteListener
    public void onComplete(RippleView rippleView) {
        LiveWallpaperActivity liveWallpaperActivity = this.activity;
        // The pager and the tab strip are set to the same index so that they stay in step.
        liveWallpaperActivity.binding.viewPager.setCurrentItem(1);
        liveWallpaperActivity.binding.tabView.setCurrentTab(1);
    }
}
