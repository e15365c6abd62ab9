package com.liveeffectlib.video;

import android.content.Context;

import com.liveeffectlib.LiveEffectItem;

import app.launcher.task.ConfigInit;

/** A looping video wallpaper; speed is read from the settings when the effect is built. */
public class VideoItem extends LiveEffectItem {
    public float speed = 1f;

    public VideoItem(String name) {
        super(name);
    }

    public void setPaths(String[] paths) {
        filePaths = paths;
    }

    public void initialize(Context context) {
        speed = ConfigInit.getPrefs(context).getFloat("pref_video_wallpaper_speed", speed);
    }
}
