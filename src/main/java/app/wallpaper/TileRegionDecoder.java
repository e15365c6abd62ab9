/*
 * Decodes square tiles of a wallpaper image at several zoom levels, reading pixels through the
 * RegionSource held by an ArrayPool. The constructor copies rotation, dimensions and a preview
 * from that pool and builds one BitmapFactory.Options. Every decodeRegion call rewrites those
 * options and the shared cropRect, so calls must not overlap across threads.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.android.wallpaperpicker.WallpaperCropActivity;

import app.source.ArrayPool;

import r4.BitmapTexture;

import app.tiles.TaskQueue;
import app.tiles.TileDecoder;

public final class TileRegionDecoder implements TileDecoder {
    public final Rect cropRect;
    public BitmapFactory.Options decodeOptions;
    public int height;
    public BitmapTexture preview;
    public final int rotation;
    public final int size;
    public final RegionSource source;
    public int width;

    public TileRegionDecoder(WallpaperCropActivity context, ArrayPool tempData, byte[] InTempStorage) {
        this.cropRect = new Rect();
        this.size = TaskQueue.getTileSize(context);
        this.rotation = tempData.rotation;
        this.source = (RegionSource) tempData.decoder;
        RegionSource provider = this.source;
        // Without a source, width and height stay 0 and decodeOptions and preview stay null, so
        // decodeRegion needs a source to work.
        if (provider != null) {
            this.width = provider.getWidth();
            this.height = this.source.getHeight();
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.decodeOptions.inPreferQualityOverSpeed = true;
            this.decodeOptions.inTempStorage = InTempStorage;
            Bitmap fullPreview = (Bitmap) tempData.preview;
            // The preview is wrapped as a texture only when it is present and no larger than 2048
            // pixels on each side; otherwise preview stays null.
            if (fullPreview != null && fullPreview.getWidth() <= 2048 && fullPreview.getHeight() <= 2048) {
                this.preview = new BitmapTexture(fullPreview);
            } else {
                Object[] oArr = new Object[4];
                oArr[0] = Integer.valueOf(this.width);
                oArr[1] = Integer.valueOf(this.height);
                oArr[2] = Integer.valueOf(fullPreview == null ? -1 : fullPreview.getWidth());
                oArr[3] = Integer.valueOf(fullPreview == null ? -1 : fullPreview.getHeight());
                String.format("Failed to create preview of apropriate size!  in: %dx%d, out: %dx%d", oArr);
            }
        }
    }

    @Override
    public final Bitmap decodeRegion(int level, int x, int y, Bitmap reuse) {
        // At level L a tile covers size << L source pixels per side and is sampled by 1 << L, so
        // the output stays size pixels square. E.g. size 256 at level 2 reads a 1024-pixel square
        // from (x, y) with inSampleSize 4.
        int region = this.size << level;
        this.cropRect.set(x, y, x + region, region + y);
        if (reuse == null) {
            reuse = Bitmap.createBitmap(this.size, this.size, Bitmap.Config.ARGB_8888);
        }
        this.decodeOptions.inSampleSize = 1 << level;
        this.decodeOptions.inBitmap = reuse;
        try {
            Bitmap decodeRegion2 = this.source.decodeRegion2(this.cropRect, this.decodeOptions);
            // When the decoder returned a bitmap other than the one offered, inBitmap is cleared
            // so the options no longer point at it.
            if (!(this.decodeOptions.inBitmap == decodeRegion2 || this.decodeOptions.inBitmap == null)) {
                this.decodeOptions.inBitmap = null;
            }
            return decodeRegion2;
        } catch (Throwable th) {
            // On failure the same clearing applies, this time comparing against reuse, and the
            // error is rethrown unchanged.
            if (!(this.decodeOptions.inBitmap == reuse || this.decodeOptions.inBitmap == null)) {
                this.decodeOptions.inBitmap = null;
            }
            throw th;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    /**
     * Null when no preview within 2048 pixels per side was available.
     */
    @Override
    public final BitmapTexture getPreview() {
        return this.preview;
    }

    @Override
    public final int getRotation() {
        return this.rotation;
    }
}
