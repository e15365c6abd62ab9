/*
 * Holds the mutable drawing state of one progress arc: its paints, bounding rectangle, colour and
 * alpha, the current trims and rotation, and a snapshot of the previous ones that
 * CircularProgressDrawable animates from.
 */
package app.spinner;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class ArcState {

    public float strokeWidth = 3.0f;
    public final RectF arcBounds = new RectF();
    public final Paint arcPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint circlePaint = new Paint();
    public int alpha = 255;
    public int color = Color.RED;
    /**
     * Trims and rotation are fractions of a full turn; draw multiplies their sums by 360 to get
     * degrees.
     */
    public float endTrim;
    public float previousEndTrim;
    public float previousRotation;
    public float previousStartTrim;
    public float rotation;
    public float startTrim;

    public ArcState() {
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setAntiAlias(true);
        final Paint.Style stroke = Paint.Style.STROKE;
        arcPaint.setStyle(stroke);
        circlePaint.setStyle(stroke);
        circlePaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.TRANSPARENT);
    }
}
