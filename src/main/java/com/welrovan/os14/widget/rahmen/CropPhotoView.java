/*
 * Shows a photo under a frame and lets the user fit it with gestures. Every drag step and pinch
 * step is added onto one shared matrix, which is pushed to the image each time, so the moves add
 * up. getSurfaceViewBitmap then renders the view as it stands, so it captures the current fit.
 */
package com.welrovan.os14.widget.rahmen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** The photo under a frame: dragged to move and pinched to zoom; getSurfaceViewBitmap gives what it shows. */
public class CropPhotoView extends ImageView {
    private final Matrix photoMatrix = new Matrix();
    private final ScaleGestureDetector scaler;
    private float lastX, lastY;

    public CropPhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the pinch focus keeps that point still, e.g. factor 1.1 at
                // (100,100) leaves (100,100) in place and pushes (200,100) to (210,100).
                photoMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(photoMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        // A move is ignored while a pinch is running, so zooming does not also shift the photo;
        // dragging uses the first pointer's delta from the last event.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaler.isInProgress()) {
            photoMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(photoMatrix);
        }
        // When the first finger lifts while another stays, the next anchor is read from pointer 1,
        // so the remaining finger's next move does not jump by the gap between the two fingers.
        int index = (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0) ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    /** What the view shows now, as a bitmap of its size. */
    public Bitmap getSurfaceViewBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
