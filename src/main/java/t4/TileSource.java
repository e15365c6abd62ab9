package t4;

import android.graphics.Bitmap;

import r4.BitmapTexture;

/** An image that the crop view draws in square tiles. */
public interface TileSource {
    int getImageWidth();

    int getImageHeight();

    int getTileSize();

    int getRotation();

    BitmapTexture getPreview();

    /** The tile at (x, y) in image pixels, sampled down by 1 << level; reuse is filled if given. */
    Bitmap getTile(int level, int x, int y, Bitmap reuse);
}
