/*
 * Gives the image dimensions and decodes one rectangular region with the given decode options.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public interface RegionSource {

    int getHeight();

    int getWidth();

    Bitmap decodeRegion2(Rect region, BitmapFactory.Options options);
}
