/*
 * Turns a set of timed control points into an oscillating attribute value for a view. Callers add
 * points with addPoint, call buildCurve once to sort them and fit a CurveFit, and then call
 * computeValue each frame. At each position the curve yields three numbers: a wave scale, a
 * frequency and a base offset. computeValue advances a running phase from the elapsed nanoseconds
 * and applies the chosen wave shape. It also writes that phase into the KeyCache store under the
 * view and attribute. phase, lastTime and the result buffer persist between calls, so one instance
 * tracks one running animation.
 */
package motion;

import android.view.View;

import androidx.constraintlayout.motion.utils.CurveFit;
import androidx.constraintlayout.motion.widget.KeyCache;
import app.tasks.LibAccess;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class CycleKeyFrame {
  // The attribute we control. The value of the curve
  public String attrName;
  //pairs of (time, value, value(,used)) The control points
  public int timePoints[] = new int[10];
  /**
   * Row i holds the three values for timePoints[i]; the arrays hold ten entries, so an eleventh
   * addPoint overruns them.
   */
  public float values[][] = new float[10][3];
  public int pointCount = 0;
  // used to keep track of the last point we were at
  public long lastTime;
  // the spline between the control points expects time
  public CurveFit curve;
  // need to solve this has no spline equivalent, it is to traditional wave forms
  public int waveShape = 0;

  public float result[] = new float[3];
  public float phase = Float.NaN;

  /**
   * The largest shape number ever passed wins, so all points share one wave shape.
   */
  public void addPoint(float val0, float val1, float val2, int _time, int _shape) {
    timePoints[pointCount] = _time;
    values[pointCount][0] = val0;
    values[pointCount][1] = val1;
    values[pointCount][2] = val2;
    waveShape = Math.max(waveShape, _shape);
    pointCount++;
  }

  /**
   * Must run after all addPoint calls and before computeValue; with no points it returns early and
   * leaves curve null.
   */
  public void buildCurve(int splineType) {

    if (pointCount == 0) {
      System.err.println("Error no points added to " + attrName);
      return;
    }
    // Explicit stack for an iterative quicksort, holding (hi, low) index pairs; it starts with the
    // whole range 0..pointCount-1.
    int[] sizeAndLow = new int[timePoints.length + 10];

    sizeAndLow[0] = pointCount - 1;
    sizeAndLow[1] = 0;
    int stackPointer = 2;
    while (stackPointer > 0) {
      stackPointer--;
      int low = sizeAndLow[stackPointer];
      stackPointer--;

      int hi = sizeAndLow[stackPointer];
      if (low < hi) {
        // Lomuto partition around the last time in the range; each value row moves with its time
        // so pairs stay together, e.g. times 50, 0, 100 end as 0, 50, 100.
        int pivot = timePoints[hi];
        int SP = low;
        for (int i = low; i < hi; i++)
          if (timePoints[i] <= pivot) {
            int tt = timePoints[SP];
            timePoints[SP] = timePoints[i];
            timePoints[i] = tt;
            float[] dd = values[SP];
            values[SP] = values[i];
            values[i] = dd;
            SP++;
          }
        int tt = timePoints[SP];
        timePoints[SP] = timePoints[hi];
        timePoints[hi] = tt;
        float[] dd = values[SP];
        values[SP] = values[hi];
        values[hi] = dd;
        // Pushes the left part (low..SP-1) and the right part (SP+1..hi); ranges with low >= hi
        // are popped and dropped.
        sizeAndLow[stackPointer] = SP - 1;
        stackPointer++;
        sizeAndLow[stackPointer] = low;
        stackPointer++;
        sizeAndLow[stackPointer] = hi;
        stackPointer++;
        sizeAndLow[stackPointer] = SP + 1;
        stackPointer++;
      }
    }

    // Eliminate duplicate times
    int uniqueTimes = 1;
    // After sorting, equal times are adjacent, so counting changes gives the number of distinct
    // times, e.g. 0, 50, 50, 100 gives 3.
    for (int i = 1; i < pointCount; i++) {
      if (timePoints[i] != timePoints[i - 1]) uniqueTimes++;
    }
    if (uniqueTimes == 0) uniqueTimes = 1;
    double[] tp = new double[uniqueTimes];
    double[][] vp = new double[uniqueTimes][3];
    for (int i = 0, k = 0; k < pointCount; k++) {
      // Only the first point of each run of equal times is kept.
      if (k > 0 && timePoints[k] == timePoints[k - 1]) continue;
      // Times are scaled by 0.01, so 0, 50, 100 become 0.0, 0.5, 1.0 on the curve's axis.
      tp[i] = timePoints[k] * 0.01;
      vp[i][0] = values[k][0];
      vp[i][1] = values[k][1];
      vp[i][2] = values[k][2];
      i++;
    }

    curve = CurveFit.get(splineType, tp, vp);
  }

  @Override
  public final String toString() {
    // Yields attrName followed by one "[time , v0 , v1 , v2] " block per point, with values
    // formatted to at most two decimals.
    String result = attrName;
    DecimalFormat df = new DecimalFormat("##.##");
    for (int i = 0; i < pointCount; i++) {
      result = new StringBuilder().append(result).append("[").append(timePoints[i])
          .append(" , ").append(df.format(values[i][0])).append(" , ")
          .append(df.format(values[i][1])).append(" , ").append(df.format(values[i][2]))
          .append("] ").toString();
    }
    return result;

  }

  /**
   * position is a phase in cycles. For example, at 0.25 shape 0 gives sin(pi/2) = 1, shape 3 gives
   * (1.5 % 2) - 1 = 0.5, and shape 6 gives x = 1 - |1 - 2| = 0, so 1.
   */
  public final float waveValue(float position) { // calc wave
    switch (waveShape) {
      case 1:
        // Sign of the sine, so only -1, 0 or 1.
        return Math.signum((float) Math.sin(position * (float) (Math.PI * 2)));
      case 2:
        return 1 - Math.abs(position);
      case 3:
        return ((2 * position + 1) % 2) - 1;
      case 4:
        return 1 - ((2 * position + 1) % 2);
      case 5:
        return (float) Math.cos(position * (float) (Math.PI * 2));
      case 6:
        float x = 1 - Math.abs(((4 * position) % 4) - 2);
        return 1 - x * x;
      case 0:
      default:
        return (float) Math.sin(position * (float) (Math.PI * 2));
    }
  }

  public abstract boolean applyValue(float position, long time, View target,
      KeyCache store);

  public boolean inPlay = false;

  /**
   * result[1] is the frequency and result[2] the offset, both read from the curve at this
   * position.
   */
  public final float computeValue(float position, long time, View target, KeyCache store) {
    curve.getPos(position, result);
    float deltaFrame = result[1];

    float bound = result[2];
    if (deltaFrame == 0) { // without a frequency there is no wave to apply
      inPlay = false;
      return bound;
    }

    // Seeds the phase once, from the value the store returns for this view and attribute; NaN
    // falls back to 0.
    if (Float.isNaN(phase)) {
      phase = (float) LibAccess.call(KeyCache.class, "getFloatValue", store, target, attrName, 0);
      if (Float.isNaN(phase)) {
        phase = 0;
      }
    }

    // Elapsed nanoseconds times 1E-9 gives seconds, times frequency gives cycles, kept within one
    // cycle; e.g. 250,000,000 ns at frequency 2 from phase 0 gives 0.5.
    phase = (float) (((time - lastTime) * 1E-9 * deltaFrame + phase) % 1);
    // remember the phase per view and attribute
    String attribute = attrName;
    // The store's map is keyed by view, then by attribute name, with the phase kept in element 0
    // of a float array; missing levels are created, and an existing array is reused.
    HashMap viewValues = (HashMap) LibAccess.get(KeyCache.class, "map", store);
    if (!viewValues.containsKey(target)) {
      HashMap map = new HashMap<>();
      map.put(attribute, new float[]{phase});
      viewValues.put(target, map);
    } else {
      HashMap map = (HashMap) viewValues.get(target);
      if (map == null) {
        map = new HashMap<>();
      }
      if (!map.containsKey(attribute)) {
        map.put(attribute, new float[]{phase});
        viewValues.put(target, map);
      } else {
        float[] stored = (float[]) map.get(attribute);
        if (stored == null) {
          stored = new float[0];
        }
        if (stored.length <= 0) {
          stored = Arrays.copyOf(stored, 1);
        }
        stored[0] = phase;
        map.put(attribute, stored);
      }
    }
    // Later calls measure elapsed time from this frame.
    lastTime = time;

    float scale = result[0];
    float v = phase;
    // Wave times scale plus offset; e.g. phase 0.25, shape 0, scale 10, offset 5 gives 1 * 10 + 5
    // = 15.
    float value = waveValue(v) * scale + bound;
    // deltaFrame is nonzero past the early return, so inPlay ends true here.
    inPlay = (scale != 0) || (deltaFrame != 0);
    return value;
  }
}
