package r4;

import android.graphics.Bitmap;

/** A preview bitmap handed to the crop view's tile renderer. */
public class BitmapTexture {
    public final Bitmap bitmap;

    public BitmapTexture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
