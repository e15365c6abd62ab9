package com.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Saturation bar for the current hue (white on the left, the full hue on the right) with a thumb; a
 * touch picks the saturation and reports the HSV colour to the callback.
 */
public class ColorPickSatView extends ColorPickHueView {
    private final float[] hsv = {0f, 1f, 1f};

    public ColorPickSatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getHue() { return hsv[0]; }

    @Override
    public void setHue(float hue) { hsv[0] = hue; }

    public void setHsv(float[] values) { System.arraycopy(values, 0, hsv, 0, 3); }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        barPaint.setShader(new LinearGradient(0, 0, w, 0, Color.HSVToColor(new float[]{hsv[0], 0f, hsv[2]}),
                Color.HSVToColor(new float[]{hsv[0], 1f, hsv[2]}), Shader.TileMode.CLAMP));
        canvas.drawRoundRect(0, 0, w, h, r, r, barPaint);
        canvas.drawCircle(Math.max(r, Math.min(w - r, hsv[1] * w)), r, r - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        hsv[1] = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        invalidate();
        if (callback != null) callback.onColorSelected(Color.HSVToColor(hsv));
        return true;
    }
}
