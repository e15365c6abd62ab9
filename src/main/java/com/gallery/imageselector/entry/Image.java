package com.gallery.imageselector.entry;

import android.net.Uri;

/** An image of the media store: its file, when it was added (seconds), its name, its media kind (1 an image) and content uri. */
public class Image {
    public final String path;
    public final long time;
    public final String name;
    public final long mediaType;
    public final Uri uri;

    public Image(String path, long time, String name, long mediaType, Uri uri) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.mediaType = mediaType;
        this.uri = uri;
    }
}
