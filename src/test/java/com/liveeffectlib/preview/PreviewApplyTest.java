package com.liveeffectlib.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;

import com.liveeffectlib.wallpaper.WallpaperItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.task.ConfigInit;

@RunWith(RobolectricTestRunner.class)
public class PreviewApplyTest {
    /**
     * A live wallpaper opened from the list is stored as the engine's wallpaper on "set"; while the
     * service is not the system's wallpaper the system chooser is asked for it, and once it is,
     * the engine is told to reload.
     */
    @Test
    public void setStoresTheWallpaperAndAsksForTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperItem item = new WallpaperItem();
        item.name = "rgb_light";
        item.type = 2;
        PreviewActivity.start(app, item, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();

        preview.applyButton.performClick();
        assertEquals("rgb_light", ConfigInit.getLiveWallpaperName(preview));
        assertEquals(2, ConfigInit.getPrefs(preview).getInt("pref_live_wallpaper_type", 0));
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(PreviewActivity.SERVICE, service.getClassName());

        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(service);
        preview.applyButton.performClick();
        assertEquals("action_changed_live_wallpaper_items", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertFalse(preview.applyButton.isEnabled());
    }

    /** The preview's intent as the system carries it, through a parcel: the preview still gets its wallpaper. */
    @Test
    public void wallpaperReachesThePreviewThroughAParcel() {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperItem item = new WallpaperItem();
        item.name = "rgb_light";
        item.type = 2;
        PreviewActivity.start(app, item, false);
        Parcel parcel = Parcel.obtain();
        shadowOf(app).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals("rgb_light", preview.item.name);
        assertEquals(2, preview.item.type);
    }
}
