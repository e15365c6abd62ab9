/*
 * Wraps a content Uri so each caller gets a fresh stream from the ContentResolver, letting the
 * crop task and the EXIF reader each read from the start.
 */
package i5;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Opens the picked image again for every read. */
public class UriStreamProvider {
    public final Context context;
    public final Uri uri;

    public UriStreamProvider(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public InputStream open() throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null; turning that into FileNotFoundException lets callers
        // handle it with their IOException catch.
        if (in == null) throw new FileNotFoundException(String.valueOf(uri));
        return in;
    }

    /** The EXIF rotation in degrees, 0 when there is none or it cannot be read. */
    public int getRotation() {
        try (InputStream in = open()) {
            // The default 0 means undefined; it and the other orientations such as flips fall to
            // the default and count as no rotation.
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
