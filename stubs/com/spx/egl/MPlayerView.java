// Stand-in for com.spx.egl.MPlayerView, the GL video view of an outside library that can't be had:
// only the members the app's hubs (app.worker.DispatchTask kind 0, app.workers.DispatchRunnable kind 1) use.
package com.spx.egl;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

public class MPlayerView extends TextureView implements MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer;
    public final SurfaceProvider surfaceProvider = new SurfaceProvider();
    public String dataSource;
    public EglHolder eglHolder;
    public VideoRenderer renderer;
    public Object filter;
    public int videoWidth;
    public int videoHeight;
    public volatile boolean isRunning;

    public MPlayerView(Context context) {
        super(context);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    /** The surface the video renders into, once the GL side has made it. */
    public static class SurfaceProvider {
        public volatile Surface surface;
    }
}
