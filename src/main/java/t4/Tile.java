package t4;

import android.graphics.Bitmap;

/** One tile of a tiled image: its decoded bitmap and the next tile of the queue it waits in. */
public final class Tile {
    public Tile next;
    public Bitmap decodedBitmap;
    public boolean recycled;

    public void recycle() {
        recycled = true;
    }

    /** The decoded bitmap goes back to the shared pool for the next tile. */
    public void releaseBitmap() {
        TiledRenderer.bitmapPool.put(decodedBitmap);
        decodedBitmap = null;
    }
}
