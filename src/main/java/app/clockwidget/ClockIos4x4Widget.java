/*
 * Shows a square clock widget in a launcher cell. The constructor captures the display size,
 * inflates the data-bound layout and creates refreshTask. refreshTask is posted on a private
 * Handler on attach, on each time change and on becoming visible. tickTask is created on first
 * attach and goes on the view's own queue only while the widget's center is on screen. Clicks on
 * the widget go to an ActionClickListener, and one shared ActionClickListener2 serves the four
 * second views. onMeasure pads the container and forces it square from the cell span.
 */
package app.clockwidget;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4Binding;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import app.core2.ClockHandsTask;
import app.launcher.ui.DispatchRunnable;
import app.theme.util.ActionClickListener;
import app.theme.util.ActionClickListener2;
import app.ui2.ActionRunnable;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;
import androidx.databinding.DataBindingUtil;

public final class ClockIos4x4Widget extends OSBasicWidget implements TimeChangeListener {

  /**
   * Final and created once, so attach, detach and visibility changes post and cancel the same
   * instance on handler.
   */
  public final ClockHandsTask refreshTask;
  public final Handler handler;
  public final Intent clockIntent;
  public final ClockWidgetIos4x4Binding binding;
  public final int screenWidth;
  public final int screenHeight;
  /**
   * Created on first attach and reused afterwards; it is posted with View.post and cancelled with
   * View.removeCallbacks.
   */
  public DispatchRunnable tickTask;

  public ClockIos4x4Widget(Context context) {
    super(context,null);
    DisplayMetrics displaymetrics = new DisplayMetrics();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
    screenWidth = displaymetrics.widthPixels;
    screenHeight = displaymetrics.heightPixels;
    LayoutInflater localLayoutInflater = LayoutInflater.from(mLauncher);
    binding = (ClockWidgetIos4x4Binding) DataBindingUtil.inflate(localLayoutInflater, R.layout.clock_widget_ios_4x4, mWidgetContainer, true);
    mWidgetContainer.setStartColor(-14935011);
    mWidgetContainer.setEndColor(-14935011);
    refreshTask = new ClockHandsTask(this, 12);
    handler = new Handler();
    clockIntent = ClockView.findClockAppIntent(context);
    setOnClickListener(new ActionClickListener(this, 5));
    // One listener instance is shared by all four second views.
    ActionClickListener2 ac = new ActionClickListener2(this, 2);
    binding.clockSecond1.setOnClickListener(ac);
    binding.clockSecond2.setOnClickListener(ac);
    binding.clockSecond3.setOnClickListener(ac);
    binding.clockSecond4.setOnClickListener(ac);
  }

  @Override
  public String getTitle() {
    return getResources().getString(R.string.clock_widget_title);
  }

  @Override
  public final void onAttachedToWindow() {
    // Both fields are set in the constructor, so this posts refreshTask on every attach.
    if (handler != null && refreshTask != null) {
      handler.post(refreshTask);
    }
    TimeTickRegistry.register(getContext(), this);
    if (tickTask == null) {
      tickTask = new DispatchRunnable(this,18);
    }
    if (tickTask != null) {
      // A fresh ActionRunnable runs two seconds after attach through the view's queue; it is not
      // kept in a field.
      postDelayed(new ActionRunnable(this,6),2000L);
    }
    super.onAttachedToWindow();
  }

  @Override
  public final void onDateChange() {

  }

  @Override
  public final void onDetachedFromWindow() {
    TimeTickRegistry.unregister(this);
    // Each task is cancelled on the queue it was posted to.
    if (handler != null && refreshTask != null) {
      handler.removeCallbacks(refreshTask);
    }
    if (tickTask != null) {
      removeCallbacks(tickTask);
    }
    super.onDetachedFromWindow();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    ViewGroup.LayoutParams layoutParams = mWidgetContainer.getLayoutParams();
    // Fallback square side when no span is known: the smaller of the container's width and height.
    int min = Math.min(layoutParams.width, layoutParams.height);
    ViewGroup.LayoutParams params = getLayoutParams();
    // Walk up the hierarchy until the cell layout params are found
    View parent = this;
    // Climbs at most six ancestors and stops at the first CellLayout.LayoutParams, or where the
    // chain ends.
    for (int k = 0; k < 6 && !(params instanceof CellLayout.LayoutParams); k++) {
      parent = (ViewGroup) parent.getParent();
      if (parent == null)
        break;
      params = parent.getLayoutParams();
    }
    int r;
    if (mCellHSpan > 0 && mCellVSpan > 0) {
      // Example: spec width 1000, container 960 x 960, spans 4 x 4: min(960 / 4 * 2, 1000 / 4 * 2
      // - 40) = min(480, 460) = 460. Here the overflow of the spec width is subtracted after
      // scaling.
      min = Math.min( (layoutParams.height / mCellVSpan) * 2, ((MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan) * 2 - (MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width)));
    }
    else if (params instanceof CellLayout.LayoutParams) {
      // Uses the spans of the ancestor found by the walk, with no overflow correction.
      min = Math.min( (layoutParams.height / ((CellLayout.LayoutParams) params).cellVSpan) * 2, (layoutParams.width / ((CellLayout.LayoutParams) params).cellHSpan) * 2);
    }
    // Seven percent of the side goes on every edge as padding; 460 gives 32.
    r = (int)(min * 0.07f);
    mWidgetContainer.setPadding(r,r,r,r);
    // The container is forced square; the widget's own measured size stays as super set it.
    mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY));
  }

  @Override
  public final void onTimeChange() {
    if (handler != null && refreshTask != null) {
      // Remove then post keeps at most one pending refreshTask on handler.
      handler.removeCallbacks(refreshTask);
      handler.post(refreshTask);
      // tickTask is reconsidered only inside the handler check, after it has been cancelled, so an
      // off-screen widget ends with none queued.
      if (tickTask != null) {
        removeCallbacks(tickTask);
        int[] location = new int[2];
        getLocationInWindow(location);
        location[0] += getWidth() / 2;
        location[1] += getHeight() / 2;
        // Only tick while the widget center is on screen
        if (location[0] > 0 && location[0] <= screenWidth &&
            location[1] > 0 && location[1] <= screenHeight) {
          post(tickTask);
        }
      }
    }
  }

  @Override
  public final void onTimeTick() {
    onTimeChange();
  }

  @Override
  public final void onWindowVisibilityChanged(int visibility) {
    Handler localHandler = handler;
    ClockHandsTask clockHandsTask = refreshTask;
    // INVISIBLE falls through both branches and changes nothing.
    if (visibility == View.VISIBLE) {
      if (clockHandsTask != null && localHandler != null) {
        localHandler.post(clockHandsTask);
        TimeTickRegistry.register(getContext(), this);
        if (tickTask != null) {
          int[] location = new int[2];
          getLocationInWindow(location);
          location[0] += getWidth() / 2;
          location[1] += getHeight() / 2;
          if (location[0] > 0 && location[0] <= screenWidth &&
              location[1] > 0 && location[1] <= screenHeight) {
            post(tickTask);
          }
        }
      }
    }
    else if (View.GONE == visibility) {
      // Unregisters and cancels both tasks; the next VISIBLE or attach starts them again.
      if (clockHandsTask != null && localHandler != null) {
        TimeTickRegistry.unregister(this);
        localHandler.removeCallbacks(clockHandsTask);
        if (tickTask != null) {
          removeCallbacks(tickTask);
        }
      }
    }
    super.onWindowVisibilityChanged(visibility);
  }

  @Override
  public final void removeSecondUpdate() {
    // Cancels only tickTask; refreshTask and the registration stay active.
    if (tickTask != null) {
      removeCallbacks(tickTask);
    }
  }


}
