/*
 * Draws the editor's picture with its motion arrows and turns each touch-down and touch-up pair
 * into a new PicMotionPoint. The points list is shared with the PicMotionEffect, so playback uses
 * exactly the arrows drawn. setPlaying switches onDraw between the still arrows and the effect's
 * animated frames.
 */
package com.liveeffectlib.picmotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.picmotion.MotionPlayback;
import picmotion.PicMotionEffect;
import picmotion.PicMotionPoint;

/**
 * The picture of the picture-motion editor: a drag on it draws a motion arrow (start to end, as
 * fractions of the picture), and while playing it shows the flow as the live wallpaper draws it
 * (PicMotionEffect); its time in the cycle is the playback's player time.
 */
public class PicMotionView extends View implements PicMotionActivity.MotionView, MotionPlayback.Player {
    public final PicMotionEffect effect;
    public final ArrayList<PicMotionPoint> points = new ArrayList<>();
    public boolean playing;
    public long playStart;
    float downX, downY;
    final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PicMotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        effect = new PicMotionEffect(context);
        // The same list, not a copy: later touches reach the effect without any syncing.
        effect.points = points;
        effect.pointsLoaded = true;
        arrowPaint.setColor(Color.YELLOW);
        arrowPaint.setStrokeWidth(6f);
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        effect.image = bitmap;
        effect.imageLoaded = bitmap != null;
        invalidate();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        playStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public long getCurrentRealTime() {
        // Elapsed time wrapped into one cycle; with a 3000 ms cycle, 7500 ms after playStart gives
        // 1500.
        return (SystemClock.uptimeMillis() - playStart) % effect.cycle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        effect.setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (playing) {
            effect.draw(canvas);
            // Requests the next frame, so playback keeps animating until setPlaying(false).
            postInvalidateOnAnimation();
            return;
        }
        if (effect.image == null) return;
        canvas.drawBitmap(effect.image, null, effect.bounds, null);
        for (PicMotionPoint p : points) {
            // The fractions are scaled by the current size, so the arrows keep their place on the
            // picture if the view is resized.
            canvas.drawLine(p.startX * getWidth(), p.startY * getHeight(), p.endX * getWidth(), p.endY * getHeight(), arrowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would make the fractions infinite; returning false also ignores touches
        // while playing or before a picture is set.
        if (effect.image == null || playing || getWidth() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX() / getWidth();
            downY = event.getY() / getHeight();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only DOWN and UP matter and moves in between are ignored, so a tap makes a
            // zero-length arrow; on a 1080×1920 view, down at (270, 480) and up at (540, 960) give
            // 0.25,0.25 to 0.5,0.5.
            PicMotionPoint point = new PicMotionPoint();
            point.startX = downX;
            point.startY = downY;
            point.endX = event.getX() / getWidth();
            point.endY = event.getY() / getHeight();
            points.add(point);
            invalidate();
        }
        // Claiming DOWN is what makes the view receive the matching UP.
        return true;
    }
}
