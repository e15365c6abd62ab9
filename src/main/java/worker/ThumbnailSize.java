package worker;

/** A width and height in pixels (the size a video is written at). */
public final class ThumbnailSize {
    public final int width;
    public final int height;

    public ThumbnailSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
