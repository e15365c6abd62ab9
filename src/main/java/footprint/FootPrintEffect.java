/*
 * setSize must come first, because it sizes the per-walk start times and paths to footItems. draw
 * does nothing before that, or while the bitmaps are gone after recycle. Once a walk's duration
 * has passed, draw restarts it from a random point on the bottom edge towards a random point on
 * the top edge. Each frame it redraws all the steps shown so far.
 */
package footprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.liveeffectlib.FootItem;

import java.util.ArrayList;
import java.util.Random;

import effects.AbstractLightEffect;

/**
 * Foot prints walk across the screen. Each FootItem is one walk: its steps appear one after another
 * over its duration from a random start towards a random end (left and right feet take turns and
 * face the way of the walk), each print fading as it ages; then a new walk begins.
 */
public class FootPrintEffect extends AbstractLightEffect {
    public PointF lastPoint;
    public PointF currentPoint;
    public Context context;
    public Random random;
    public Paint paint;
    public Matrix matrix;
    public ArrayList<FootItem> footItems;
    public Bitmap leftFoot;
    public Bitmap rightFoot;
    public long[] walkStart;
    public float[][] walks;
    public int width;
    public int height;

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        walkStart = new long[footItems.size()];
        walks = new float[footItems.size()][];
    }

    void newWalk(int i, long now) {
        walkStart[i] = now;
        walks[i] = new float[]{random.nextFloat() * width, height, random.nextFloat() * width, 0};
    }

    @Override
    public void draw(Canvas canvas) {
        if (leftFoot == null || walkStart == null) return;
        long now = System.currentTimeMillis();
        for (int i = 0; i < footItems.size(); i++) {
            FootItem walk = footItems.get(i);
            if (walks[i] == null || now - walkStart[i] > walk.duration) newWalk(i, now);
            float[] w = walks[i];
            // This is the path's direction in degrees plus 90, so a walk straight up turns the
            // prints by 0.
            float angle = (float) Math.toDegrees(Math.atan2(w[3] - w[1], w[2] - w[0])) + 90;
            float stepTime = walk.duration / (float) walk.steps;
            // With duration 4000 and 8 steps, a step appears every 500 ms, so steps 0 to 2 show at
            // 1200 ms. Step s sits at s/steps of the path, so the last step falls one step short
            // of the end.
            int shown = Math.min(walk.steps, (int) ((now - walkStart[i]) / stepTime) + 1);
            for (int s = 0; s < shown; s++) {
                float f = s / (float) walk.steps;
                lastPoint.set(w[0] + (w[2] - w[0]) * f, w[1] + (w[3] - w[1]) * f);
                Bitmap foot = s % 2 == 0 ? leftFoot : rightFoot;
                // Before the turn, each foot is pushed sideways by 0.6 of its width, left one way
                // and right the other, so the prints stay beside the path.
                float side = (s % 2 == 0 ? -1 : 1) * foot.getWidth() * 0.6f;
                matrix.setTranslate(-foot.getWidth() / 2f + side, -foot.getHeight() / 2f);
                matrix.postRotate(angle);
                matrix.postTranslate(lastPoint.x, lastPoint.y);
                paint.setAlpha((int) (255 * Math.max(0f, 1f - (now - walkStart[i] - s * stepTime) / walk.duration)));
                canvas.drawBitmap(foot, matrix, paint);
                currentPoint.set(lastPoint);
            }
        }
    }

    @Override
    public void recycle() {
        leftFoot = null;
        rightFoot = null;
    }
}
