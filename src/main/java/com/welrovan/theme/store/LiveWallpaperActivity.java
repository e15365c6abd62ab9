/*
 * Sets up a two-page pager, with the featured wallpaper list first and the category list second,
 * and links it to a tab bar with matching tab indices. The featured list is filled by bindItems
 * from the items list, in the order saved in the store preferences. Then a cache loader is
 * started, with a LiveWallpaperListener for this activity as its callback.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.g_2;
import androidx.databinding.DataBindingUtil;

import com.liveeffectlib.category.CategoryRecycleView;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.liveeffectlib.wallpaper.WallpaperRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.bridge.MultiTypeBridge;
import app.databinding2.TabPagerBindingBase;
import app.launcher.ui.LiveWallpaperListener;
import live.wallpaper.ui.ViewPagerAdapter;
import live.wallpaper.ui.WallpaperCacheLoader;

/** The live wallpaper screen: a "featured" page with every wallpaper in the saved order, and the categories page. */
public class LiveWallpaperActivity extends AppCompatActivity {
    public TabPagerBindingBase binding;
    /**
     * Loaded wallpapers; bindItems shows copies, so reordering never touches this list.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList secondaryItems = new ArrayList();
    public WallpaperRecyclerView wallpaperList;
    public CategoryRecycleView adapter;

    /** The saved order of the live wallpapers: 0 as loaded, 1 shuffled, 2 sorted. */
    public static int getSavedChoice(Context context) {
        // Read from the "store_pref_file" preferences; with no saved value the order stays as
        // loaded.
        return context.getSharedPreferences("store_pref_file", 0).getInt("live_wallpaper_sort", 0);
    }

    /**
     * Shows a copy of the items in the featured page, in the order mode gives (as WallpaperStoreFragment.sortWallpapers),
     * after the built-in wallpapers, which need no download: the RGB and the breath light, and the firework.
     */
    public static void bindItems(LiveWallpaperActivity activity, ArrayList items, int mode) {
        // Working on a copy leaves the caller's list in its loaded order, so a later call with
        // another mode starts from the same order.
        ArrayList list = new ArrayList(items);
        if (mode == 1) {
            Collections.shuffle(list);
        } else if (mode == 2) {
            // Any mode other than 1 or 2 leaves the loaded order as it is.
            Collections.sort(list, new g_2(10));
        }
        String[] builtIns = {"rgb_light", "breath_light", PreviewActivity.FIREWORK};
        int[] icons = {R.drawable.live_effect_option_1, R.drawable.live_effect_option_2, R.drawable.live_effect_option_3};
        for (int i = 0; i < builtIns.length; i++) {
            WallpaperItem item = new WallpaperItem();
            item.id = item.name = builtIns[i];
            // An android.resource URI lets each built-in entry use a bundled drawable as its
            // thumbnail, just as a loaded entry uses its thumbnail URL.
            item.thumbnailUrl = "android.resource://" + activity.getPackageName() + "/" + icons[i];
            // Inserting at index i keeps the three built-ins first and in array order, ahead of
            // the shuffled or sorted items, e.g. a list of 5 becomes 8 with the built-ins at 0, 1
            // and 2.
            list.add(i, item);
        }
        activity.wallpaperList.setWallpaperItems(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.live_wallpaper_tab_activity);
        View featured = LayoutInflater.from(this).inflate(R.layout.wallpaper_recycle_view, null);
        wallpaperList = featured.findViewById(R.id.wallpaper_recycle_view);
        adapter = (CategoryRecycleView) LayoutInflater.from(this).inflate(R.layout.category_recycle_view, null);
        ViewPagerAdapter pages = new ViewPagerAdapter();
        // Pages are added in tab order, so page 0 is featured and page 1 is categories, matching
        // the tab indices below.
        pages.addPage(featured);
        pages.addPage(adapter);
        binding.viewPager.setAdapter(pages);
        binding.tabView.addTab(0, getString(R.string.featured), new MultiTypeBridge(this, 4));
        binding.tabView.addTab(1, getString(R.string.categories), new LiveWallpaperListener(this));
        binding.tabView.setViewPager(binding.viewPager);
        binding.tabView.setCurrentTab(0);
        // The featured page is bound straight away with whatever items holds at this point, before
        // the loader is started.
        bindItems(this, items, getSavedChoice(this));
        WallpaperCacheLoader loader = new WallpaperCacheLoader(this);
        loader.callback = new LiveWallpaperListener(this);
        loader.execute();
    }
}
