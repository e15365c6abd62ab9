/*
 * Drives the custom video wallpaper flow under Robolectric: the selector starts and asks the clip
 * entry for a result, and the test plays the clip screen's part by writing two bytes to the output
 * path in that request and replying with a speed. It then checks four things: preferences hold a
 * path whose file has those bytes, the speed is stored, a preview screen was started with the
 * custom video wallpaper item, and the selector is finishing.
 */
package com.liveeffectlib.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.videoclip.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.task.ConfigInit;

@RunWith(RobolectricTestRunner.class)
public class CustomVideoWallpaperTest {
    /**
     * The custom video entry has the video clip entry pick and clip a video; the clip (written
     * where the clip screen was told, answered through the clip entry) is kept with its speed for the engine and previewed as the
     * custom video wallpaper.
     */
    @Test
    public void clippedVideoBecomesTheCustomVideoWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start goes through the application context, so the started intent is read from the
        // application's shadow and then reused to build the selector with the same extras.
        CustomVideoSelectorActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        CustomVideoSelectorActivity selector = Robolectric.buildActivity(CustomVideoSelectorActivity.class, started).setup().get();
        // After setup() the selector's first request for a result is expected to be the clip
        // entry.
        Intent entry = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), entry.getComponent().getClassName());

        // The two bytes written here stand for the clip, and the check below compares these exact
        // bytes, so the kept file must carry this file's content.
        File out = new File(entry.getStringExtra("output_path"));
        Files.write(out.toPath(), new byte[]{1, 2});
        // The reply goes to the selector's result handling with only the speed extra; the clip
        // itself is known through the output path.
        shadowOf(selector).receiveResult(entry, Activity.RESULT_OK, new Intent().putExtra("video_speed", 2f));

        // An absent key gives "", which points at no readable file, so the read below fails.
        String path = ConfigInit.getPrefs(app).getString("pref_custom_video_wallpaper_path", "");
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(new File(path).toPath()));
        assertEquals(2f, ConfigInit.getPrefs(app).getFloat("pref_video_wallpaper_speed", 1f), 0f);
        Intent preview;
        // Other activities may have been started from the application first, so they are skipped
        // until the preview screen; if none is left, the null intent fails the test here.
        do {
            preview = shadowOf(app).getNextStartedActivity();
        } while (preview.getComponent() == null || !PreviewActivity.class.getName().equals(preview.getComponent().getClassName()));
        assertEquals("custom_video_wallpaper", ((WallpaperItem) preview.getParcelableExtra("extra_wallpaper_item")).name);
        assertTrue(selector.isFinishing());
    }
}
