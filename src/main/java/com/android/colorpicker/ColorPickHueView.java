/*
 * Shows a hue bar and turns touches into colours. onSizeChanged builds a rainbow gradient across
 * the width, onDraw draws it with a ring thumb at the current hue, and onTouchEvent maps the touch
 * x to a hue. It then sends the colour at that hue, the saturation last given through setSat and
 * full value to the callback. The hue and saturation are set from outside, and neither setter
 * redraws the view.
 */
package com.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;

/**
 * Hue bar (0..360 left to right) with a thumb; a touch picks the hue and reports the colour of that
 * hue at the current saturation (full value) to the callback.
 */
public class ColorPickHueView extends View {
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG), thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The hue starts at 0 (red) and the saturation at 1, so the first touch reports fully
     * saturated colours until setSat changes this.
     */
    private float hue, sat = 1f;
    protected ColorIconEditBottomDialogFragment.ColorPickerHubCallback callback;

    public ColorPickHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    public float getHue() { return hue; }

    public void setHue(float hue) { this.hue = hue; }

    public void setSat(float sat) { this.sat = sat; }

    public void setColorHueCallback(ColorIconEditBottomDialogFragment.ColorPickerHubCallback callback) { this.callback = callback; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec. The height defaults to 32dp unless the spec fixes
        // or limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (32 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] colors = new int[7];
        // The seven stops at 0, 60 … 360 are spread evenly across the width, so the colour drawn
        // at x matches the hue x/width·360 that a touch at x picks.
        for (int i = 0; i < 7; i++) colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        barPaint.setShader(new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), r = h / 2;
        canvas.drawRoundRect(0, 0, getWidth(), h, r, r, barPaint);
        // The thumb's centre is clamped between r and width−r so the circle never runs past the
        // rounded ends. Shrinking the radius by the stroke width keeps the ring inside the bar's
        // height.
        canvas.drawCircle(Math.max(r, Math.min(getWidth() - r, hue / 360f * getWidth())), r, r - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false with no width, before anything is divided by it.
        if (getWidth() == 0) return false;
        // Touches outside the bar are clamped to 0..1 of the width. For example, x=150 on a 300px
        // bar gives hue 180, and x=−20 gives 0.
        hue = Math.max(0f, Math.min(1f, event.getX() / getWidth())) * 360f;
        invalidate();
        if (callback != null) callback.onColorSelected(Color.HSVToColor(new float[]{hue, sat, 1f}));
        return true;
    }
}
