/*
 * Draws three white dots across the width and redraws every frame while visible, each dot's radius
 * pulsing with a phase lag.
 */
package com.welrovan.os14.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** A loading indicator: three dots pulsing in turn while the view is shown. */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // The radius swings between half and full size, with |sin| repeating every 300π ≈ 942
            // ms; each dot lags its left neighbour by 0.6 radians.
            float scale = 0.5f + 0.5f * (float) Math.abs(Math.sin((t / 300.0) - i * 0.6));
            canvas.drawCircle(getWidth() * (2 * i + 1) / 6f, getHeight() / 2f, r * scale, paint);
        }
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
