/*
 * Static one-call wrappers around platform APIs for window corners, expedited jobs and analog
 * clock tints. Each wrapper holds no state and returns the platform result as is.
 */
package app.ads;

import android.app.job.JobInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.widget.AnalogClock;

public abstract class PlatformCalls {
  public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
    // 3 is RoundedCorner.POSITION_BOTTOM_LEFT. The result is null when the display reports no such
    // corner.
    return windowInsets.getRoundedCorner(3);
  }

  public static void markExpedited(JobInfo.Builder builder) {
    // Marks the job being built as expedited before build is called.
    builder.setExpedited(true);
  }

  public static void clearDialTint(AnalogClock analogClock) {
    // Passing null removes the dial tint, so the dial draws without a tint list. The hand helpers
    // below do the same for their hands.
    analogClock.setDialTintList(null);
  }

  public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
    // 2 is POSITION_BOTTOM_RIGHT; the platform returns null for a missing corner.
    return windowInsets.getRoundedCorner(2);
  }

  public static void clearMinuteHandTint(AnalogClock analogClock) {
    analogClock.setMinuteHandTintList(null);
  }

  public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
    // 0 is POSITION_TOP_LEFT; as with the other corners, the result may be null.
    return windowInsets.getRoundedCorner(0);
  }

  public static void clearHourHandTint(AnalogClock analogClock) {
    analogClock.setHourHandTintList(null);
  }
}
