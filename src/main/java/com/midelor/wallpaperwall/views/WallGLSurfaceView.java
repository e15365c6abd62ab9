package com.midelor.wallpaperwall.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** The GL surface of the wallpaper wall preview (wallpaper_wall_preview_layout). */
public class WallGLSurfaceView extends GLSurfaceView {
    public WallGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
