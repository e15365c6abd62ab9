package selector;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/** Gets the media store's images once they are read (off the main thread), newest first. */
public interface ImageLoadCallback {
    void onImagesLoaded(ArrayList<Image> images);
}
