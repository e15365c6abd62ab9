package app.tiles;

import android.graphics.Bitmap;

import r4.BitmapTexture;

/** A region-decoded image that the crop view draws in square tiles. */
public interface TileDecoder {
    int getWidth();

    int getHeight();

    int getSize();

    int getRotation();

    BitmapTexture getPreview();

    Bitmap decodeRegion(int level, int x, int y, Bitmap reuse);
}
