package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ItemCardBinding;
import app.store.WallpaperDetailFragment;
import app.store.feed.WallpaperViewHolder;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.view.WallpaperFeedView;
import model.ThemeItem;
import model.WallpaperItem2;
import storeserver.StoreServer;

/** The store as the launcher opens it, on the stand-in catalogue server. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    static SimpleStoreActivity open(String tab) {
        Context context = RuntimeEnvironment.getApplication();
        SimpleStoreActivity.launch(context, tab, 0, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SimpleStoreActivity.class, intent).setup().get();
    }

    @Test
    public void storeOpensOnMineAndItsThemeTabListsTheCatalogue() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = open("MINE");
            assertEquals(store.getMineFragment(), store.getSupportFragmentManager().findFragmentByTag("MINE"));
            store.findViewById(R.id.tab_theme).performClick();
            List<String> names = new ArrayList<>();
            WallpaperSetTest.await(() -> store.getThemeFragment() != null && store.getThemeFragment().getFeedView() != null
                    && !store.getThemeFragment().getFeedView().getThemeDataList().isEmpty());
            for (ThemeItem item : store.getThemeFragment().getFeedView().getThemeDataList()) names.add(item.name);
            assertEquals(List.of("Neon", "Ocean"), names);
        }
    }

    @Test
    public void tapOnAFeedWallpaperOpensItsDetailPage() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = open("WALLPAPER");
            WallpaperFeedView feed = store.getWallpaperFragment().getFeedView();
            RecyclerView list = feed.getBinding().recyclerView;
            WallpaperSetTest.await(() -> list.findViewHolderForAdapterPosition(0) != null);
            WallpaperItem2 tapped = feed.getWallpaperDataBeans().get(0);
            ((ItemCardBinding) ((WallpaperViewHolder) list.findViewHolderForAdapterPosition(0)).binding).actionIcon.performClick();
            WallpaperDetailPagerActivity detail = Robolectric.buildActivity(WallpaperDetailPagerActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            java.util.function.Supplier<WallpaperDetailFragment> shown = () -> (WallpaperDetailFragment) detail.getSupportFragmentManager()
                    .getFragments().stream().filter(f -> f instanceof WallpaperDetailFragment).findFirst().orElse(null);
            WallpaperSetTest.await(() -> shown.get() != null && shown.get().getWallpaperData() != null);
            WallpaperDetailFragment page = shown.get();
            assertEquals(tapped.name, page.getWallpaperData().name);
        }
    }
}
