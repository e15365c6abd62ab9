/*
 * Builds two spline lookup tables once, when the class loads, and holds the per-instance state of
 * a fling. For each of 100 evenly spaced targets the static block runs two bisection searches over
 * cubic curves. The first finds the curve parameter whose P1/P2 curve equals the target and
 * records the START_TENSION curve there as a position. The second does the reverse and records a
 * time. The endpoint at index 100 is pinned to 1. The constructor sets only friction, the finished
 * flag, the legacy flag and two deceleration values scaled by screen density. All position, bound
 * and timing fields stay zero until other code fills them.
 */
package app.view;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Build;
import android.view.ViewConfiguration;

import mathutil.MathUtil;

import theme.ThemePaths;

/**
 * Holds the fling spline tables and the deceleration values derived from the screen density.
 */
public final class FlingScroller {
    /**
     * Works out to ln(0.78) / ln(0.9), about 2.358.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    public static final float INFLEXION = 0.35f;
    public static final float START_TENSION = 0.5f;
    public static final float SPLINE_P1 = 0.175f;
    public static final float SPLINE_P2 = 0.35000002f;
    public static final int NUM_SPLINE_ENTRIES = 100;
    /**
     * Both tables have NUM_SPLINE_ENTRIES + 1 = 101 slots. The loop fills indices 0 to 99, and the
     * static block sets index 100 afterwards.
     */
    public static final float SPLINE_POSITION[];
    public static final float SPLINE_TIME[];
    public static final float MAX_SPLINE_SCALE = 8f;
    public static float SPLINE_FLING_SCALE = 1f;

    static {
        // Declared outside the entry loop, so each search keeps the previous entry's lower bound.
        // This works because targets rise with i and the curves rise with their parameter, so each
        // new answer lies above the old bound.
        float x_min = 0.0f;
        float y_min = 0.0f;
        SPLINE_POSITION = new float[NUM_SPLINE_ENTRIES + 1];
        SPLINE_TIME = new float[NUM_SPLINE_ENTRIES + 1];
        for (int i = 0; i < NUM_SPLINE_ENTRIES; i++) {
            // For example, i = 50 gives targetX = 0.5.
            final float targetX = (float) i / (float) NUM_SPLINE_ENTRIES;

            float curveX, curveY;
            float x_max = 1f;
            float coef;
            // Bisection search for the curve point that matches targetX
            while (true) {
                // Next probe between the current bounds. Too high a curve value lowers x_max, and
                // too low a value raises x_min.
                curveX = MathUtil.subDivAdd(x_max, x_min, 2.0f, x_min);
                coef = 3.0f * curveX * (1.0f - curveX);
                float tx = coef * ( (1.0f - curveX) * SPLINE_P1 + curveX * SPLINE_P2) + curveX * curveX * curveX;
                float dx = tx - targetX;
                // Search stops once the curve value is within 0.00001 of the target.
                if (Math.abs(dx) < 0.00001) break;
                if (dx > 0) x_max = curveX;
                else x_min = curveX;
            }
            // The parameter found on the P1/P2 curve is reused on the START_TENSION curve to get
            // the position for this time step.
            SPLINE_POSITION[i] = coef * ( (1.0f - curveX) * START_TENSION + curveX) + curveX * curveX * curveX;

            float y_max = 1f;
            while (true) {
                curveY = MathUtil.subDivAdd(y_max, y_min, 2.0f, y_min);
                coef = 3.0f * curveY * (1.0f - curveY);
                float dy =  coef * ( (1.0f - curveY) * START_TENSION + curveY) +
                        curveY * curveY * curveY - targetX;
                if (Math.abs(dy) < 0.00001) break;
                if (dy > 0) y_max = curveY;
                else y_min = curveY;
            }
            // The inverse mapping: the parameter that puts the START_TENSION curve at the target
            // is evaluated on the P1/P2 curve.
            SPLINE_TIME[i] = coef * ( (1.0f - curveY) * SPLINE_P1 + curveY * SPLINE_P2) + curveY * curveY * curveY;
        }

        // Chained assignment pins the last entry of both tables to exactly 1, in place of a
        // searched value.
        SPLINE_TIME[NUM_SPLINE_ENTRIES] = SPLINE_POSITION[NUM_SPLINE_ENTRIES] = 1.0f;

        // Chosen so that viscousFluid(1) multiplied by this scale equals 1.
        SPLINE_FLING_SCALE = 1f / ThemePaths.viscousFluid(1f);
    }

    public int mode;

    public int startX;
    public int startY;
    public int finalX;
    public int finalY;

    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public long startTime;
    public int duration;
    public float durationReciprocal;
    public float deltaX;
    public float deltaY;
    public float velocity;
    public float distance;
    public int currOffset;
    public final boolean legacyMode;
    public final float friction;
    public boolean finished;
    public TimeInterpolator interpolator;
    public final float flingDeceleration;
    public final float physicalDeceleration;

    public FlingScroller(Context context) {
        // True when the app targets API level 11 or higher.
        legacyMode = context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB;
        friction = ViewConfiguration.getScrollFriction();
        finished = true;
        interpolator = null;
        // Density 1.0 gives 160 and density 2.0 gives 320.
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        // At density 1 this is 160 × 386.0878 = 61774.05 times the scroll friction.
        // physicalDeceleration uses 0.84 in place of friction, about 51890.2.
        this.flingDeceleration = ppi * 386.0878f * ViewConfiguration.getScrollFriction();
        this.physicalDeceleration = ppi * 386.0878f * 0.84f;
    }
}
