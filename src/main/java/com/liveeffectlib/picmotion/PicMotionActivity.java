package com.liveeffectlib.picmotion;

import android.app.Activity;

/** The picture-motion editor, started from the live wallpaper lists (its "add" row). */
public class PicMotionActivity extends Activity {
    /** Read by the wallpaper lists before they start this screen. */
    public static int requestCode;
}
