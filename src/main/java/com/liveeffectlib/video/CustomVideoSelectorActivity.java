package com.liveeffectlib.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gallery.imageselector.VideoSelectorActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.launcher.task.ConfigInit;

/**
 * The user's own video as live wallpaper: the picked video is copied into the app's files, kept as
 * the custom video path that the live wallpaper engine plays, and opened in the live wallpaper
 * preview as "custom_video_wallpaper", where it is set.
 */
public class CustomVideoSelectorActivity extends VideoSelectorActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomVideoSelectorActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onVideosPicked(List<Uri> videos) {
        File file = new File(getFilesDir(), "custom_video_wallpaper.mp4");
        try (InputStream in = getContentResolver().openInputStream(videos.get(0));
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        ConfigInit.getPrefs(this).edit().putString("pref_custom_video_wallpaper_path", file.getPath()).apply();
        WallpaperItem item = new WallpaperItem();
        item.name = "custom_video_wallpaper";
        item.localPath = item.thumbnailUrl = file.getPath();
        PreviewActivity.start(this, item, false);
        finish();
    }
}
