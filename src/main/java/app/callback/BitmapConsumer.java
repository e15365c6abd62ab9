package app.callback;

import android.graphics.Bitmap;

/** Takes a bitmap once it is ready. */
public interface BitmapConsumer {
    void accept(Bitmap bitmap);
}
