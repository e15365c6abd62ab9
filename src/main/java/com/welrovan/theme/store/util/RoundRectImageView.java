/*
 * Clips the image to a rounded rectangle whose four corner radii are public fields, but only while
 * customCorners is set; otherwise AppCompatImageView draws unchanged. One Path is reused and
 * rebuilt on every draw from the current width and height.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView clipped to a rounded rectangle; with customCorners each corner has its own radius (px). */
public class RoundRectImageView extends AppCompatImageView {
    public int leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius;
    public boolean customCorners;
    private final Path clip = new Path();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (customCorners) {
            clip.reset();
            // addRoundRect takes x,y radius pairs clockwise from the top-left, so the order is
            // top-left, top-right, bottom-right, bottom-left; a radius of 0 leaves that corner
            // square.
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{leftTopRadius, leftTopRadius,
                    rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius},
                    Path.Direction.CW);
            // The clip must be in place before super.onDraw so the image is drawn inside it.
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
