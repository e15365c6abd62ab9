package wallpaper.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An image held as encoded bytes (a picked or downloaded wallpaper). */
public final class ByteArrayImageSource {
    public final byte[] bytes;

    public ByteArrayImageSource(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The image, decoded at 1/sampleSize of its size; null when the bytes are no image. */
    public Bitmap decode(int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
