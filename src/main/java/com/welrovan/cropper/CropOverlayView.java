/*
 * Keeps a crop window rectangle inside imageBounds and draws it with a white stroke. Every change
 * to the bounds or the aspect ratio goes through resetWindow, which rebuilds the window centred in
 * the bounds and discards earlier dragging. Touch moves then shift the window without resizing it.
 */
package com.welrovan.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window over the image: the largest window of the aspect ratio (when fixed) inside the
 * image bounds, centred at first and moved by dragging; guidelines 0 draws none, else thirds.
 */
public class CropOverlayView extends View {
    public final RectF imageBounds = new RectF();
    public final RectF window = new RectF();
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixedAspectRatio;
    public int guidelines = 1;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last touch position, taken from every event, so each move is measured from the previous
     * event.
     */
    float lastX, lastY;

    public CropOverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFFFFFFFF);
    }

    public void setAspectRatioX(int x) {
        aspectRatioX = x;
        resetWindow();
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = y;
        resetWindow();
    }

    public void setImageBounds(RectF bounds) {
        imageBounds.set(bounds);
        resetWindow();
    }

    void resetWindow() {
        float w = imageBounds.width(), h = imageBounds.height();
        if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // The window keeps the full side that limits it: bounds of 1000 x 500 with a 1:1 ratio
            // give 2 > 1, so the width becomes 500 and the window is 500 x 500. Without a fixed
            // ratio it covers the whole bounds.
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        window.set(imageBounds.centerX() - w / 2, imageBounds.centerY() - h / 2,
                imageBounds.centerX() + w / 2, imageBounds.centerY() + h / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The offset is clamped between the gaps to the bounds' edges: a window 10 pixels
            // right of the left edge, moved 30 pixels left, goes only 10.
            float dx = Math.max(imageBounds.left - window.left, Math.min(imageBounds.right - window.right, event.getX() - lastX));
            float dy = Math.max(imageBounds.top - window.top, Math.min(imageBounds.bottom - window.bottom, event.getY() - lastY));
            window.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(window, paint);
        if (guidelines == 0) return;
        for (int i = 1; i < 3; i++) {
            // Lines at one and two thirds of the window in each direction.
            float x = window.left + window.width() * i / 3, y = window.top + window.height() * i / 3;
            canvas.drawLine(x, window.top, x, window.bottom, paint);
            canvas.drawLine(window.left, y, window.right, y, paint);
        }
    }
}
