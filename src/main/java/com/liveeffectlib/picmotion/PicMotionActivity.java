package com.liveeffectlib.picmotion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.picmotion.MotionPlayback;

/** The picture-motion editor, started from the live wallpaper lists (its "add" row). */
public class PicMotionActivity extends Activity {
    /** Read by the wallpaper lists before they start this screen. */
    public static int requestCode;

    // [w13libs] playback progress: progressUpdater (DispatchRunnable kind 18) moves the bar every 300 ms on handler
    public MotionPlayback playback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressUpdater;

    // [w14c] the picked picture (CallbackDispatcher kind 7) and the views that show it
    public Binding binding;
    public Bitmap bitmap;
    public boolean imageLoaded;

    public static class Binding {
        public View selectHint, selectButton;
        public MotionView motionView;
        public MotionControls motionControls;
    }

    public interface MotionView {
        void setBitmap(Bitmap bitmap);
    }

    public interface MotionControls {
        void update();
    }
}
