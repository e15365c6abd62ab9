/*
 * Draws an image view's content and then, only while drawAdd is true, a translucent white plus
 * sign with round ends centred over it.
 */
package com.dalnorio.lib.framewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A photo slot of a frame; while editing (drawAdd) it shows a "+" over its photo. */
public class AddImageView extends AppCompatImageView {
    public boolean drawAdd;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xccffffff);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDrawAdd(boolean drawAdd) {
        this.drawAdd = drawAdd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawAdd) return;
        // The arm half-length r is a third of the smaller half-side, and the stroke is a quarter
        // of r: a 120x90 view gives cx 60, cy 45, r 15 and a 3.75 px stroke.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) / 3f;
        paint.setStrokeWidth(r / 4f);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
    }
}
