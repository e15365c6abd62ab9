package app.source;

import android.content.Context;
import android.net.Uri;

import i5.UriStreamProvider;

/**
 * A picked image for the crop view: rotation, region decoder and preview; status 2 once they
 * are loaded.
 */
public class ArrayPool {
    public final Context context;
    public final Uri uri;
    public int rotation;
    public Object decoder;
    public Object preview;
    public int status;

    public ArrayPool(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public int loadRotation() {
        return new UriStreamProvider(context, uri).getRotation();
    }
}
