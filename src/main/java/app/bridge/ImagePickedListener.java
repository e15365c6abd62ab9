package app.bridge;

import android.net.Uri;

/** Told the image the user picked in the system photo picker (the launcher forwards the result). */
public interface ImagePickedListener {
    void onImagePicked(Uri uri);
}
