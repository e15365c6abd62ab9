package wallpaper.thumb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import wallpaper.source.ByteArrayImageSource;

/** Makes the square tile picture of a wallpaper for the picker's list. */
public final class ThumbnailMaker {
    private ThumbnailMaker() {
    }

    /**
     * The image turned by rotation degrees and cropped to a square of the tile size (160dp): from
     * its left edge when leftAligned, else from its centre.
     */
    public static Bitmap createThumbnail(ByteArrayImageSource source, Context context, int rotation, boolean leftAligned) {
        int size = (int) (160 * context.getResources().getDisplayMetrics().density);
        Bitmap image = source.decode(1);
        if (image == null) {
            return null;
        }
        if (rotation != 0) {
            Matrix turn = new Matrix();
            turn.postRotate(rotation);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), turn, true);
        }
        int side = Math.min(image.getWidth(), image.getHeight());
        int x = leftAligned ? 0 : (image.getWidth() - side) / 2;
        Bitmap square = Bitmap.createBitmap(image, x, (image.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, size, size, true);
    }
}
