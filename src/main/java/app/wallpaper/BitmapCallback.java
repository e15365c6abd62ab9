package app.wallpaper;

import android.graphics.Bitmap;

/** Receives a decoded bitmap, or null when decoding failed. */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
