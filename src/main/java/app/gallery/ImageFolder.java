package app.gallery;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/** The images of one folder of the media store (or of all of them), newest first. */
public class ImageFolder {
    public final String name;
    public final ArrayList<Image> images = new ArrayList<>();

    public ImageFolder(String name) {
        this.name = name;
    }
}
