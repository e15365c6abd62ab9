/*
 * Exposes a Drawable as a tile source. The drawable's intrinsic size is the full image, size is
 * the edge length of a tile, and each tile is drawn with the drawable shifted so the requested
 * corner lands at the bitmap's origin. The preview is offered only when flags is non-zero; it is
 * built once and then cached. drawable must be set before any method runs, since every accessor
 * casts it to Drawable.
 */
package wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import r4.BitmapTexture;
import t4.TileSource;

/**
 * 图片来源接口的实现，代表一个Drawable
 */
public final class DrawableImage implements TileSource {

    private static final int BITMAP_SCALE_LIMIT = 1024;
    public Object drawable;
    public int size;
    public int flags;
    public Object cachedBitmap;

    @Override
    public int getImageWidth() {
        return ((Drawable) drawable).getIntrinsicWidth();
    }

    @Override
    public int getImageHeight() {
        return ((Drawable) drawable).getIntrinsicHeight();
    }

    @Override
    public int getTileSize() {
        return size;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public BitmapTexture getPreview() {
        // With flags at 0, no preview is offered and nothing is cached.
        if (flags == 0) {
            return null;
        }
        if (cachedBitmap == null) {
            Drawable drawable = (Drawable) this.drawable;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            float boundW = width;
            float boundH = height;
            // 预览图的宽高都不超过上限
            while (boundW > BITMAP_SCALE_LIMIT || boundH > BITMAP_SCALE_LIMIT) {
                boundW /= 2.0f;
                boundH /= 2.0f;
            }
            // Halving keeps the aspect ratio, and the cast truncates. For example, 3000 x 2000
            // halves twice, to 1500 x 1000 and then 750 x 500.
            int scaledWidth = (int) boundW;
            int scaledHeight = (int) boundH;
            Bitmap bitmap = Bitmap.createBitmap(
                    scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Rect bounds = new Rect(0, 0, scaledWidth, scaledHeight);
            drawable.setBounds(bounds);
            drawable.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null);
            this.cachedBitmap = new BitmapTexture(bitmap);
        }
        return (BitmapTexture) cachedBitmap;
    }

    @Override
    public Bitmap getTile(int level, int x, int y, Bitmap reuse) {
        // A null reuse gets a new size-by-size bitmap. A bitmap that is passed in is drawn into as
        // it is; it is not cleared here.
        if (reuse == null) {
            reuse = Bitmap.createBitmap(this.size, this.size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(reuse);
        Drawable drawable = (Drawable) this.drawable;
        Rect bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Offsetting by (-x, -y) puts image point (x, y) at the tile's top-left corner. For x 256
        // and y 512, the drawable is drawn from (-256, -512).
        bounds.offset(-x, -y);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return reuse;
    }
}
