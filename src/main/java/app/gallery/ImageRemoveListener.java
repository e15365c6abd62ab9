package app.gallery;

import com.gallery.imageselector.entry.Image;

/** Told when a picked image is taken out of the picked strip. */
public interface ImageRemoveListener {
    void onImageRemoved(Image image);
}
