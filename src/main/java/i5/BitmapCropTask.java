/*
 * cropBitmap runs on an AsyncTask background thread, and its result reaches onEndCrop on the main
 * thread in onPostExecute.
 */
package i5;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.Log;

import com.android.billingclient.api.z_2;

import app.launcher.ui.MultiCallbackHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image, turns it by rotation, cuts out crop (the centre part of the output's aspect
 * when crop is null), scales it to outWidth x outHeight and sets it as wallpaper on the screens in
 * wallpaperFlags. The finish callback hears whether that worked; onBitmapCropped, when set, keeps
 * the cropped picture (as JPEG) among the picker's saved wallpapers.
 */
public class BitmapCropTask extends AsyncTask<Void, Void, Boolean> {
    public final UriStreamProvider source;
    public final Context context;
    public final RectF crop;
    public final int outWidth;
    public final int outHeight;
    public final int rotation;
    public final z_2 onEndCrop;
    /**
     * Defaults to both home and lock screen; a caller can change it before execution, since
     * cropBitmap reads it only during the background run.
     */
    public int wallpaperFlags = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
    public MultiCallbackHandler onBitmapCropped;

    public BitmapCropTask(UriStreamProvider source, Context context, RectF crop, int outWidth, int outHeight,
            int rotation, z_2 onEndCrop) {
        this.source = source;
        this.context = context;
        this.crop = crop;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.rotation = rotation;
        this.onEndCrop = onEndCrop;
    }

    public boolean cropBitmap() {
        Bitmap full;
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = source.open()) {
            full = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            Log.w("BitmapCropTask", "cannot read " + source.uri, e);
            return false;
        }
        // decodeStream returns null for data it cannot decode as an image.
        if (full == null) return false;
        if (rotation != 0) {
            Matrix m = new Matrix();
            m.setRotate(rotation);
            // This makes a rotated copy; for 90 or 270 degrees width and height swap, so crop
            // coordinates refer to the rotated image.
            full = Bitmap.createBitmap(full, 0, 0, full.getWidth(), full.getHeight(), m, true);
        }
        RectF r = crop;
        if (r == null) {
            float w = full.getWidth(), h = full.getHeight(), aspect = outWidth / (float) outHeight;
            // Example: a 4000x3000 image for 1080x1920 output gives aspect 0.5625; 4000/3000 is
            // above it, so the width is trimmed to 3000*0.5625 = 1687.5, giving x from 1156.25 to
            // 2843.75 over the full height.
            r = w / h > aspect ? new RectF((w - h * aspect) / 2, 0, (w + h * aspect) / 2, h)
                    : new RectF(0, (h - w / aspect) / 2, w, (h + w / aspect) / 2);
        }
        Rect src = new Rect();
        // round snaps the float rectangle to whole pixels for the source Rect that drawBitmap
        // takes.
        r.round(src);
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Drawing the source rect into the whole output scales it, stretching if the crop's aspect
        // differs from the output's; bitmap filtering smooths that scaling.
        new Canvas(out).drawBitmap(full, src, new Rect(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        if (onBitmapCropped != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The JPEG copy is saved before the wallpaper is set, so it is kept even when setting
            // the wallpaper fails.
            out.compress(Bitmap.CompressFormat.JPEG, 95, bytes);
            onBitmapCropped.saveWallpaper(bytes.toByteArray());
        }
        try {
            // A null visible-crop hint means the whole bitmap, and true lets the system back the
            // wallpaper up.
            WallpaperManager.getInstance(context).setBitmap(out, null, true, wallpaperFlags);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w("BitmapCropTask", "cannot set wallpaper", e);
            return false;
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return cropBitmap();
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (onEndCrop != null) onEndCrop.onEndCrop(succeeded);
    }
}
