/*
 * Draws a path, given in units of a 0-100 square, filled in one grey paint and stretched to the
 * view's width and height. setPath swaps the path and asks for a redraw.
 */
package com.galnerel.edit.studio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Shows an icon shape: its outline path on the 0-100 square, filled and scaled to the view. */
public class PathView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path;

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff8e8e93);
    }

    public void setPath(Path path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path == null) return;
        canvas.save();
        // Scaling by size/100 maps the square onto the view: in a 200x100 view, point (50,50)
        // lands at (100,50). save/restore keeps the scale off any later drawing.
        canvas.scale(getWidth() / 100f, getHeight() / 100f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
