/*
 * Shows one clock face made of four ImageViews for dial, hour, minute and second, inflated with a
 * plain LayoutInflater and found by id. refreshTask is posted on a private Handler on attach, on
 * each time change and on becoming visible. tickTask is created on first attach and goes on the
 * view's own queue only while the widget's center is on screen. TimeTickRegistry delivers time
 * callbacks between attach and detach, and visibility changes register and unregister again.
 * onMeasure fits the container into a padded square from the cell span, and updateColorMode always
 * applies the plain image set.
 */
package app.clockwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import app.core2.ClockHandsTask;
import app.launcher.ui.DispatchRunnable;
import app.ui2.ActionRunnable;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

public final class ClockSimpleWidget extends OSBasicWidget implements View.OnClickListener, TimeChangeListener {

  public final ClockHandsTask refreshTask;
  /**
   * Looked up once after inflation; updateColorMode replaces their images.
   */
  public final ImageView dialImage;
  public final ImageView hourImage;
  public final ImageView secondImage;
  public final Handler handler;
  public final Intent clockIntent;
  public final ImageView minuteImage;
  public final int screenWidth;
  public final int screenHeight;
  public DispatchRunnable tickTask;

  public ClockSimpleWidget(Context context) {
    super(context, null);

    DisplayMetrics displaymetrics = new DisplayMetrics();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getMetrics(displaymetrics);
    screenWidth = displaymetrics.widthPixels;
    screenHeight = displaymetrics.heightPixels;
    LayoutInflater inflater = LayoutInflater.from(this.mLauncher);

    // attachToRoot is true, so the layout lands inside mWidgetContainer; this must happen before
    // the findViewById calls below can find the images.
    inflater.inflate(R.layout.clock_widget_ios, this.mWidgetContainer, true);
    this.mWidgetContainer.setStartColor(-14935011);
    this.mWidgetContainer.setEndColor(-14935011);
    this.dialImage = ((ImageView) this.findViewById(R.id.clock_dial_simple));
    this.hourImage = ((ImageView) this.findViewById(R.id.clock_hour_simple));
    this.minuteImage = ((ImageView) this.findViewById(R.id.clock_minute_simple));
    this.secondImage = ((ImageView) this.findViewById(R.id.clock_second_simple));
    this.refreshTask = new ClockHandsTask(this,10);
    this.handler = new Handler();
    // Null when no clock app is found; onClick then does nothing.
    this.clockIntent = ClockView.findClockAppIntent(context);
    this.setOnClickListener(this);
    // Besides the widget itself, only the second image gets the click listener.
    this.secondImage.setOnClickListener(this);
  }

  @Override
  public String getTitle() {
    return getResources().getString(R.string.clock_widget_title);
  }

  @Override
  public final void onAttachedToWindow() {

    // Posts refreshTask at once; tickTask is only created here and is first posted by a time
    // change or by VISIBLE.
    if (this.handler != null && this.refreshTask != null) {
      this.handler.post(this.refreshTask);
    }
    TimeTickRegistry.register(getContext(), this);
    if (tickTask == null) {
      tickTask = new DispatchRunnable(this,17);
    }
    // A fresh ActionRunnable runs two seconds after each attach through the view's queue.
    postDelayed(new ActionRunnable(this,5),2000L);
    super.onAttachedToWindow();
  }

  @Override
  public final void onClick(View v) {
    if (this.clockIntent != null) {
      try {
        this.getContext().startActivity(this.clockIntent);
      } catch (Exception e) {
      }
    }
  }

  @Override
  public final void onDateChange() {

  }

  @Override
  public final void onDetachedFromWindow() {
    TimeTickRegistry.unregister(this);
    if (this.handler != null && this.refreshTask != null) {
      this.handler.removeCallbacks(this.refreshTask);
    }
    // tickTask was posted with View.post, so it is removed through the view, although the check
    // also tests handler.
    if (this.tickTask != null && this.handler != null) {
      removeCallbacks(this.tickTask);
    }
    super.onDetachedFromWindow();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    ViewGroup.LayoutParams localLayoutParams = this.mWidgetContainer.getLayoutParams();
    // Fallback square side when no span is known: the smaller container dimension.
    int min = Math.min(localLayoutParams.height, localLayoutParams.width);
    ViewGroup.LayoutParams params = this.getLayoutParams();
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
    if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
      // Example: spec width 500, container 480 x 480, spans 2 x 2: min(480 / 2 * 2, 500 / 2 * 2 -
      // 20) = min(480, 480) = 480.
      min = Math.min( (localLayoutParams.height / this.mCellVSpan) * 2, ((MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 2 - (MeasureSpec.getSize(widthMeasureSpec) - localLayoutParams.width)));
    } else if (this.getLayoutParams() instanceof CellLayout.LayoutParams) {
      // Divides by the spans of the params the walk stopped at, with no overflow correction.
      min = Math.min( (localLayoutParams.height / ((CellLayout.LayoutParams) params).cellVSpan) * 2, (localLayoutParams.width / ((CellLayout.LayoutParams) params).cellHSpan) * 2);
    }
    // Five percent of the side goes on each edge; 480 gives 24, which leaves a 432-pixel square
    // for the content.
    r = (int)(min * 0.05f);
    mWidgetContainer.setPadding(r,r,r,r);
    // The container is forced square; the widget's own measured size stays as super set it.
    mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY));
  }

  @Override
  public final void onTimeChange() {
    if (this.refreshTask != null && this.handler != null) {
      // refreshTask is posted without first removing a pending copy, so back-to-back callbacks can
      // leave it queued more than once.
      this.handler.post(this.refreshTask);
      if (this.tickTask != null) {
        // Cancels any pending tickTask before deciding whether to post it again, so an off-screen
        // widget ends with none queued.
        removeCallbacks(this.tickTask);
        int[] location = new int[2];
        getLocationInWindow(location);
        location[0] += getWidth() / 2;
        location[1] += getHeight() / 2;
        // Only tick while the widget center is on screen
        if (location[0] > 0 && location[0] <= screenWidth &&
            location[1] > 0 && location[1] <= screenHeight) {
          post(this.tickTask);
        }
      }
    }
  }

  @Override
  public final void onTimeTick() {
    // Ticks take the same path as time changes.
    this.onTimeChange();
  }

  @Override
  public final void onWindowVisibilityChanged(int visibility) {
    Handler localHandler = this.handler;
    ClockHandsTask clockHandsTask = this.refreshTask;
    // INVISIBLE changes nothing.
    if (visibility == View.VISIBLE) {
      if (clockHandsTask != null && localHandler != null) {
        localHandler.post(clockHandsTask);
        TimeTickRegistry.register(getContext(), this);
        if (this.tickTask != null) {
          int[] location = new int[2];
          getLocationInWindow(location);
          location[0] += getWidth() / 2;
          location[1] += getHeight() / 2;
          if (location[0] > 0 && location[0] <= screenWidth &&
              location[1] > 0 && location[1] <= screenHeight) {
            post(this.tickTask);
          }
        }
      }
    } else if (View.GONE == visibility) {
      // Unregisters and cancels both tasks; a later VISIBLE or attach starts them again.
      if (clockHandsTask != null && localHandler != null) {
        TimeTickRegistry.unregister(this);
        localHandler.removeCallbacks(clockHandsTask);
        if (this.tickTask != null) {
          removeCallbacks(this.tickTask);
        }
      }
    }
    super.onWindowVisibilityChanged(visibility);
  }

  @Override
  public final void removeSecondUpdate() {
    // Cancels only tickTask; refreshTask keeps its schedule.
    if (this.tickTask != null) {
      removeCallbacks(this.tickTask);
    }
  }

  @Override
  public final void updateColorMode() {
    super.updateColorMode();
    // After super, mDark is forced to true, and the images are always the plain set, never the
    // dark drawables.
    this.mDark = true;
    this.dialImage.setImageResource(R.drawable.clock_widget_dial);
    this.hourImage.setImageResource(R.drawable.clock_widget_hour);
    this.minuteImage.setImageResource(R.drawable.clock_widget_minute);
    this.secondImage.setImageResource(R.drawable.clock_widget_second);
  }
}
