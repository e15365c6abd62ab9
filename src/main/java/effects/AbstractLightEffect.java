package effects;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * One live-wallpaper effect, drawn by LiveWallpaperEngine on its render thread. deltaTime is the
 * previous frame's length in seconds.
 */
public abstract class AbstractLightEffect {
    public float deltaTime;
    public SurfaceHolder surfaceHolder;

    public abstract void draw(Canvas canvas);

    public void init() {
        onReset();
    }

    public void onReset() {
    }

    public void onSizeChanged(int width, int height) {
        setSize(width, height);
    }

    public void setSize(int width, int height) {
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void onSurfaceDestroyed() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onTouch(MotionEvent event, int[] offset) {
    }

    /** Frees the effect for good: onRelease, then recycle. */
    public void release() {
        onRelease();
        recycle();
    }

    public void onRelease() {
    }

    public void recycle() {
    }
}
