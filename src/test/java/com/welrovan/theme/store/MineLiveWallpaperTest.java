package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.liveeffectlib.video.CustomVideoSelectorActivity;
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storeserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class MineLiveWallpaperTest {
    /** The store's Mine live wallpapers: the video row's clipped video joins the list as the user's own wallpaper. */
    @Test
    public void pickedVideoJoinsTheMineLiveWallpapers() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("MINE");
            store.getMineFragment().selectTab(2);
            WallpaperSetTest.await(() -> store.getMineFragment().getWallpaperRecycler() != null);
            MineWallpaperRecyclerView list = store.getMineFragment().getWallpaperRecycler();
            assertEquals(3, list.adapter.getItemCount());
            // the pager's page as the screen lays it out
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            Intent started = shadowOf(store).getNextStartedActivity();
            assertEquals(CustomVideoSelectorActivity.class.getName(), started.getComponent().getClassName());

            CustomVideoSelectorActivity selector = Robolectric.buildActivity(CustomVideoSelectorActivity.class, started).setup().get();
            File video = new File(selector.getCacheDir(), "mine.mp4");
            Files.write(video.toPath(), new byte[]{5, 6});
            Intent picker = shadowOf(selector).getNextStartedActivityForResult().intent;
            shadowOf(selector).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
            Intent clip = shadowOf(selector).getNextStartedActivityForResult().intent;
            Files.write(new File(clip.getStringExtra("output_path")).toPath(), new byte[]{5});
            shadowOf(selector).receiveResult(clip, Activity.RESULT_OK, new Intent());
            WallpaperSetTest.await(() -> list.adapter.getItemCount() == 4);
            assertEquals(4, list.adapter.getItemCount());
            assertEquals("custom_video_wallpaper", list.state.wallpapers.get(3).item.name);
        }
    }
}
