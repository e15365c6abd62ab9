/*
 * Shows a bitmap fitted and centred in the view under a CropOverlayView, and maps the overlay's
 * window back to bitmap pixels. Whenever the bitmap or the view size changes, updateBounds
 * computes the fitted image rectangle and hands it to the overlay, which resets its window inside
 * it. getCroppedImage then reads both rectangles back from the overlay.
 */
package com.welrovan.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** An image with a crop window over it; getCroppedImage gives the part of the image under the window. */
public class CropImageView extends FrameLayout {
    public final ImageView imageView;
    public final CropOverlayView cropOverlayView;
    public Bitmap bitmap;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cropOverlayView = new CropOverlayView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        updateBounds();
    }

    public void setFixedAspectRatio(boolean fixed) {
        cropOverlayView.fixedAspectRatio = fixed;
        cropOverlayView.resetWindow();
    }

    public void setGuidelines(int guidelines) {
        cropOverlayView.guidelines = guidelines;
        cropOverlayView.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    /** Where the fitted image lies in this view. */
    float scale() {
        // The FIT_CENTER factor is the smaller of the two view-to-bitmap ratios, or 0 with no
        // bitmap or before layout; a 2000 x 1000 bitmap in a 1000 x 800 view gives min(0.5, 0.8) =
        // 0.5.
        return bitmap == null || getWidth() == 0 ? 0 : Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    void updateBounds() {
        float s = scale();
        if (s == 0) return;
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        // Centres the scaled size; in that example the image lies at (0, 150, 1000, 650).
        cropOverlayView.setImageBounds(new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2));
    }

    /** The image pixels under the crop window (the whole image before layout). */
    public Bitmap getCroppedImage() {
        float s = scale();
        if (bitmap == null || s == 0) return bitmap;
        RectF bounds = cropOverlayView.imageBounds, window = cropOverlayView.window;
        // View coordinates become bitmap pixels by taking off the image origin and dividing by the
        // scale: a window left of 250 over bounds left 0 at scale 0.5 starts at pixel 500.
        int x = Math.max(0, (int) ((window.left - bounds.left) / s)), y = Math.max(0, (int) ((window.top - bounds.top) / s));
        // Width and height are cut to what remains of the bitmap from x and y, and at least 1
        // pixel is always taken.
        int w = Math.min(bitmap.getWidth() - x, (int) (window.width() / s)), h = Math.min(bitmap.getHeight() - y, (int) (window.height() / s));
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }
}
