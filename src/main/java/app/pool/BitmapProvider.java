package app.pool;

import android.graphics.Bitmap;

/** Hands out bitmaps of a size and config, and takes them back. */
public interface BitmapProvider {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);
}
