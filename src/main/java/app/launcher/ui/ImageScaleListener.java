/*
 * Applies pinch zoom to a TransformSetImageView by post-scaling its matrix around the gesture's
 * focus point on each scale event, then setting that matrix back on the view and redrawing it.
 * Zoom builds up in the matrix because each factor is relative to the previous event.
 */
package app.launcher.ui;

import android.view.ScaleGestureDetector;

import com.welrovan.theme.store.TransformSetImageView;

public final class ImageScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TransformSetImageView imageView;

    public ImageScaleListener(TransformSetImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        scaleGestureDetector.getScaleFactor();
        imageView.matrix.postScale(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getScaleFactor(),
                scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        imageView.setImageMatrix(imageView.matrix);
        imageView.invalidate();
        // Returning true marks the event as handled, so the detector measures the next factor from
        // this one.
        return true;
    }
}
