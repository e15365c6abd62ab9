/*
 * Registers metadata for a 20 s, 1080×1920 video with Robolectric, then goes from selector to clip
 * entry to picker result to clip screen, checking that the clip screen got the Uri and read the
 * duration. The range is then set directly to probe the save button's lower bound: a 2999 ms range
 * is refused with a toast and no progress view, and a 3000 ms range starts saving with the
 * progress view shown.
 */
package com.videoclip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.liveeffectlib.video.CustomVideoSelectorActivity;
import com.videoclip.MainActivity;
import com.videoclip.VideoClipActivity;
import com.welrovan.os14.launcher.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoClipTest {
    /** A video picked on the clip entry (which the video wallpaper's selector opens) opens the clip screen; its save takes a 3-30 s range only. */
    @Test
    public void pickedVideoOpensTheClipScreenWhichSavesOnlyAValidRange() {
        Application app = RuntimeEnvironment.getApplication();
        Uri video = Uri.fromFile(new File(app.getCacheDir(), "clip.mp4"));
        // Robolectric matches metadata by data source, so this must match the source the clip
        // screen builds from the same Uri.
        DataSource source = DataSource.toDataSource(app, video);
        // Values are given as strings, the form in which MediaMetadataRetriever returns metadata.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1080");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1920");

        CustomVideoSelectorActivity selector = Robolectric.buildActivity(CustomVideoSelectorActivity.class).setup().get();
        MainActivity entry = Robolectric.buildActivity(MainActivity.class, shadowOf(selector).getNextStartedActivityForResult().intent).setup().get();
        ((ViewGroup) ((ViewGroup) entry.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(1001, pick.requestCode);
        // The picked video is returned as the result's data Uri.
        shadowOf(entry).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));
        Intent open = shadowOf(entry).getNextStartedActivity();
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, open).setup().get();
        // Idling runs work the clip screen posts while loading the video's details.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(video, clip.videoUri);
        assertEquals(20000, clip.mediaDuration);

        clip.startTime = 1000;
        // 3999 − 1000 = 2999 ms, just under 3000 ms, so this save is refused.
        clip.endTime = 3999;
        clip.findViewById(R.id.clip_save).performClick();
        assertEquals("Choose a part of the video between 1 and 60 seconds", ShadowToast.getTextOfLatestToast());
        // The progress view stays hidden, so no save was started.
        assertEquals(View.GONE, clip.binding.progressView.getVisibility());
        // 4000 − 1000 = 3000 ms is accepted, so the lower bound includes exactly 3000 ms.
        clip.endTime = 4000;
        clip.findViewById(R.id.clip_save).performClick();
        assertEquals(View.VISIBLE, clip.binding.progressView.getVisibility());
    }
}
