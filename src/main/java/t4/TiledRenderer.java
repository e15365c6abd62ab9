package t4;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.LongSparseArray;

import java.util.ArrayDeque;

/**
 * The tiles of a large image: queues of tiles to decode, to upload and to recycle, the tiles on
 * screen by key and the tile range they cover; the decode thread stops when stopped is set.
 */
public final class TiledRenderer {
    /** Bitmaps of released tiles, for reuse by the next decoded tiles. */
    public static final BitmapPool bitmapPool = new BitmapPool();

    public final Object queueLock = new Object();
    public final TileQueue decodeQueue = new TileQueue();
    public final TileQueue uploadQueue = new TileQueue();
    public final TileQueue recycleQueue = new TileQueue();
    public final LongSparseArray<Tile> activeTiles = new LongSparseArray<>();
    public final Rect tileRange = new Rect();
    public final Thread decodeThread = new Thread("TileDecoder");
    public volatile boolean stopped;

    public static final class TileQueue {
        public Tile head;
    }

    public static final class BitmapPool {
        private final ArrayDeque<Bitmap> free = new ArrayDeque<>();

        /** A free bitmap, or null when the pool is empty. */
        public synchronized Bitmap take() {
            return free.poll();
        }

        public synchronized void put(Bitmap bitmap) {
            if (bitmap != null) free.push(bitmap);
        }
    }
}
