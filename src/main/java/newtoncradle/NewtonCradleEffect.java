/*
 * setSize stores the surface size and calls relayout, which rebuilds balls, ballSize and
 * stringLength. draw reads those fields on every frame against wall-clock time. So swingDuration,
 * ballCount, the interpolators, paint, matrix and both lists must be set before the first setSize
 * or draw. onTouch only records a time that draw reads, and recycle empties ballBitmaps so later
 * frames draw plain circles.
 */
package newtoncradle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Random;

import anim.MultiInterpolator;
import effects.AbstractLightEffect;

/**
 * Newton's cradle hanging from the top of the surface: a row of ball images on strings. One swing
 * cycle (2 * swingDuration) follows swingInterpolator: the first ball swings out and back, then the
 * last one. A touch gives the whole cradle a short shake (shakeInterpolator).
 */
public class NewtonCradleEffect extends AbstractLightEffect {
    public int swingDuration;
    public int ballCount;
    public long startTime;
    public long shakeStart;
    public float scale;
    public float animScale;
    public Context context;
    public Paint paint;
    public ArrayList<PointF> balls;
    public ArrayList<Bitmap> ballBitmaps;
    public Matrix matrix;
    public Random random;
    public MultiInterpolator swingInterpolator;
    public MultiInterpolator shakeInterpolator;
    public int width;
    public int height;
    public float ballSize;
    public float stringLength;

    /** Places the balls side by side at the top centre for the current size and scale. */
    public void relayout() {
        balls.clear();
        // With zero width or no balls the list stays empty, and draw returns at once.
        if (width == 0 || ballCount == 0) return;
        // Example: width 800, scale 1 and 5 balls give ballSize 100, a row 500 wide and left =
        // (800 - 500) / 2 + 50 = 200. The centres then run from 200 to 600, and the row is
        // centred.
        ballSize = width / 8f * scale;
        stringLength = height / 3f * scale;
        float left = (width - ballSize * ballCount) / 2f + ballSize / 2f;
        for (int i = 0; i < ballCount; i++) balls.add(new PointF(left + i * ballSize, height / 6f));
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        relayout();
    }

    @Override
    public void onTouch(android.view.MotionEvent event, int[] offset) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) shakeStart = System.currentTimeMillis();
    }

    @Override
    public void draw(Canvas canvas) {
        if (balls.isEmpty()) return;
        long now = System.currentTimeMillis();
        if (startTime == 0) startTime = now;
        // This is the phase within the current cycle, 0..1. With swingDuration 1000 and 2500 ms
        // elapsed, that is 500 of 2000, so t = 0.25.
        float t = ((now - startTime) % (2L * swingDuration)) / (2f * swingDuration);
        // The angle is up to 30 degrees times animScale; its sign decides which end ball moves.
        float swing = swingInterpolator.getInterpolation(t) * 30f * animScale;
        float shake = 0;
        // The shake lasts one swingDuration after a touch and shifts every string's top by the
        // interpolated value times ballSize / 8.
        if (shakeStart != 0 && now - shakeStart < swingDuration) {
            shake = shakeInterpolator.getInterpolation((now - shakeStart) / (float) swingDuration) * ballSize / 8f;
        }
        paint.setColor(0xFFCCCCCC);
        paint.setStrokeWidth(2f);
        for (int i = 0; i < balls.size(); i++) {
            PointF top = balls.get(i);
            // Only the first ball takes a positive angle and only the last a negative one; every
            // other ball hangs straight down.
            float angle = i == 0 && swing > 0 ? swing : i == balls.size() - 1 && swing < 0 ? swing : 0;
            double rad = Math.toRadians(angle);
            // The string pivots at its top. Angle 0 puts the ball stringLength straight below; a
            // positive angle moves it left, since sin is subtracted.
            float x = top.x + shake - (float) Math.sin(rad) * stringLength;
            float y = top.y + (float) Math.cos(rad) * stringLength;
            canvas.drawLine(top.x + shake, top.y, x, y, paint);
            // With fewer bitmaps than balls they repeat in turn; 2 bitmaps over 5 balls give 0, 1,
            // 0, 1, 0.
            Bitmap ball = ballBitmaps.isEmpty() ? null : ballBitmaps.get(i % ballBitmaps.size());
            if (ball != null) {
                // Stretches the image into a ballSize square centred on the ball, whatever its own
                // aspect ratio.
                matrix.setScale(ballSize / ball.getWidth(), ballSize / ball.getHeight());
                matrix.postTranslate(x - ballSize / 2f, y - ballSize / 2f);
                canvas.drawBitmap(ball, matrix, paint);
            } else {
                // Without bitmaps, the ball is a circle in the same grey paint as the strings.
                canvas.drawCircle(x, y, ballSize / 2f, paint);
            }
        }
    }

    @Override
    public void recycle() {
        ballBitmaps.clear();
    }
}
