package com.liveeffectlib.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gallery.imageselector.VideoSelectorActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import com.videoclip.MainActivity;
import com.videoclip.VideoClipActivity;

import java.io.File;
import java.util.List;

import app.launcher.task.ConfigInit;

/**
 * The user's own video as live wallpaper: the video picked on the clip entry (com.videoclip.MainActivity) is
 * clipped (VideoClipActivity) into the app's files, kept with the clip's speed as the custom video that the live wallpaper engine plays,
 * and opened in the live wallpaper preview as "custom_video_wallpaper", where it is set; it joins
 * the user's own ("mine") live wallpapers.
 */
public class CustomVideoSelectorActivity extends VideoSelectorActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomVideoSelectorActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The clip screen's request: it writes the clip to the custom video file and answers its speed. */
    public static final int REQUEST_CLIP = 2;

    public static File videoFile(Context context) {
        return new File(context.getFilesDir(), "custom_video_wallpaper.mp4");
    }

    /** The video clip entry picks the video and has it clipped into the custom video file; the clip screen answers here. */
    @Override
    public void pick() {
        startActivityForResult(new Intent(this, MainActivity.class).putExtra("output_path", videoFile(this).getPath()), REQUEST_CLIP);
    }

    @Override
    public void onVideosPicked(List<Uri> videos) {
        startActivityForResult(new Intent(this, VideoClipActivity.class).setData(videos.get(0))
                .putExtra("output_path", videoFile(this).getPath()), REQUEST_CLIP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CLIP) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        File file = videoFile(this);
        if (resultCode == RESULT_OK && file.isFile()) {
            ConfigInit.getPrefs(this).edit().putString("pref_custom_video_wallpaper_path", file.getPath())
                    .putFloat("pref_video_wallpaper_speed", data == null ? 1f : data.getFloatExtra("video_speed", 1f)).apply();
            WallpaperItem item = new WallpaperItem();
            item.name = "custom_video_wallpaper";
            item.localPath = item.thumbnailUrl = file.getPath();
            ConfigInit.addMineWallpaper(this, item);
            PreviewActivity.start(this, item, false);
        }
        finish();
    }
}
