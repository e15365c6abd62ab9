/*
 * Draws the bitmap centre-cropped to the surface. setSize records the surface size, onTouch turns
 * a drag into touchOffset, and draw rebuilds the matrix from both on each call, so only the
 * offsets and angle carry between frames.
 */
package effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.liveeffectlib.BackgroundItem;

import java.nio.FloatBuffer;

import state.PointState;

/**
 * The still picture behind the other effects, scaled to cover the surface. scrollMode 1 lets a drag
 * pan it (within the overhang), mode 2 tilts it a little towards the drag (Camera); mode 0 keeps it
 * still. The GL fields hold the quad for a GL surface.
 */
public class BackgroundEffect extends AbstractLightEffect {
    public int scrollMode;
    public int[] offsets;
    public PointState pointState;
    public float angle;
    public Context context;
    public WindowManager windowManager;
    public Point displaySize;
    public float[] rotationValues;
    public float[] touchStart;
    public float[] touchOffset;
    public BackgroundItem item;
    public boolean useGl;
    public Bitmap bitmap;
    public int bitmapWidth;
    public float bitmapRatio;
    public float[] vertices;
    public float[] mvpMatrix;
    public float[] projectionMatrix;
    public float[] viewMatrix;
    public FloatBuffer textureBuffer;
    public FloatBuffer vertexBuffer;
    public Camera camera;
    public Matrix matrix;
    public Matrix tempMatrix;
    public int width;
    public int height;

    /** Back to the centred, untilted picture. */
    public void reset() {
        // Also clears touchOffset; without that, the next drag's start would subtract the old
        // offset and resume the previous pan.
        offsets[0] = offsets[1] = 0;
        touchOffset[0] = touchOffset[1] = 0;
        angle = 0;
        pointState.set(0, 0, false);
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onTouch(MotionEvent event, int[] offset) {
        if (scrollMode == 0) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Subtracting the current offset lets a new drag continue from where the last one
                // left the picture instead of snapping back.
                touchStart[0] = event.getX() - touchOffset[0];
                touchStart[1] = event.getY() - touchOffset[1];
                pointState.set(event.getX(), event.getY(), true);
                break;
            case MotionEvent.ACTION_MOVE:
                touchOffset[0] = event.getX() - touchStart[0];
                touchOffset[1] = event.getY() - touchStart[1];
                pointState.set(event.getX(), event.getY(), true);
                break;
            default:
                // Up, cancel and other actions only mark the point as released; touchOffset keeps
                // its value, so the picture stays where the drag left it.
                pointState.set(event.getX(), event.getY(), false);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Skips drawing until a bitmap, a non-zero size and a matrix exist, which also avoids
        // dividing by a zero width.
        if (bitmap == null || width == 0 || matrix == null) return;
        // Cover scale: a 1080×1920 surface and a 1000×1000 bitmap give max(1.08, 1.92) = 1.92, an
        // overhang of 840 px in width and 0 in height.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        float overX = bitmap.getWidth() * scale - width, overY = bitmap.getHeight() * scale - height;
        // Clamps the pan to half the overhang either way (±420 in that example), so no edge of the
        // surface is left uncovered.
        offsets[0] = (int) Math.max(-overX / 2, Math.min(overX / 2, touchOffset[0]));
        offsets[1] = (int) Math.max(-overY / 2, Math.min(overY / 2, touchOffset[1]));
        matrix.setScale(scale, scale);
        // Shifts by half the overhang so the scaled picture is centred before any pan or tilt.
        matrix.postTranslate(-overX / 2, -overY / 2);
        if (scrollMode == 1) {
            matrix.postTranslate(offsets[0], offsets[1]);
        } else if (scrollMode == 2) {
            // A drag of half the width gives 10 degrees; longer drags are held to ±10.
            angle = Math.max(-10f, Math.min(10f, touchOffset[0] / width * 20f));
            camera.save();
            camera.rotateY(angle);
            camera.getMatrix(tempMatrix);
            camera.restore();
            // Moving the centre to the origin before the rotation and back after it makes the tilt
            // turn about the picture's middle instead of its top-left corner.
            tempMatrix.preTranslate(-width / 2f, -height / 2f);
            tempMatrix.postTranslate(width / 2f, height / 2f);
            matrix.postConcat(tempMatrix);
        }
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public void recycle() {
        // Drops the reference only, so draw then skips until a new bitmap is assigned.
        bitmap = null;
    }
}
