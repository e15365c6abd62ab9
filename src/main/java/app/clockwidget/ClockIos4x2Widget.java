/*
 * Shows a widget with four clock faces in a launcher cell grid; the binding exposes a dial, hour,
 * minute and second image for each face. The constructor inflates the data-bound layout into the
 * base widget's container and captures the display size once. It also routes clicks on the widget
 * and on the four second views to onClick, which opens a clock app. Two runnables drive updates:
 * tickTask is posted on a private Handler on attach, on each time change and on becoming visible.
 * refreshTask goes on the view's own queue, and only while the widget's center is on screen.
 * TimeTickRegistry delivers time callbacks between attach and detach, and onMeasure sizes and
 * spaces the four faces from the cell span.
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
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2Binding;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import app.core2.ClockHandsTask;
import app.launcher.panel.ClockPostTask;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;
import androidx.databinding.DataBindingUtil;

import wallpaper2.WallpaperTask;

public final class ClockIos4x2Widget extends OSBasicWidget implements TimeChangeListener, View.OnClickListener {

  /**
   * Six dp converted to pixels for the current density; onMeasure multiplies it by three when
   * splitting the row width into slots.
   */
  public final int paddingPx;
  /**
   * Created lazily on first attach and reused on later attaches; it is posted with View.post, so
   * it is cancelled with View.removeCallbacks rather than through handler.
   */
  public ClockHandsTask refreshTask;
  /**
   * Always posted on handler and never on the view queue, so every cancel goes through
   * handler.removeCallbacks.
   */
  public final ClockPostTask tickTask;
  public final Handler handler;
  /**
   * Null when ClockView finds no clock app; onClick then does nothing.
   */
  public final Intent clockIntent;
  public final ClockWidgetIos4x2Binding binding;
  /**
   * Display size in pixels, read once in the constructor and not refreshed afterwards; the
   * on-screen test compares the widget's center against it.
   */
  public final int screenWidth;
  public final int screenHeight;

  public ClockIos4x2Widget(Context context) {
    super(context,null);

    DisplayMetrics displaymetrics = new DisplayMetrics();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getMetrics(displaymetrics);
    screenWidth = displaymetrics.widthPixels;
    screenHeight = displaymetrics.heightPixels;
    LayoutInflater inflater = LayoutInflater.from(mLauncher);
    // attachToRoot is true, so the layout becomes a child of mWidgetContainer, and onMeasure sizes
    // it through the container's params.
    binding = (ClockWidgetIos4x2Binding) DataBindingUtil.inflate(inflater,R.layout.clock_widget_ios_4x2,mWidgetContainer,true);
    mWidgetContainer.setStartColor(-14935011);
    mWidgetContainer.setEndColor(-14935011);
    paddingPx = Utilities.pxFromDp(6f,getResources().getDisplayMetrics());
    tickTask = new ClockPostTask(this,1);
    handler = new Handler();
    clockIntent = ClockView.findClockAppIntent(context);
    // The widget and all four second views share this one listener.
    setOnClickListener(this);
    binding.clockSecond1.setOnClickListener(this);
    binding.clockSecond2.setOnClickListener(this);
    binding.clockSecond3.setOnClickListener(this);
    binding.clockSecond4.setOnClickListener(this);
  }

  @Override
  public String getTitle() {
    return getResources().getString(R.string.clock_widget_title);
  }

  @Override
  public final void onAttachedToWindow() {
    // Posts tickTask on handler's looper; refreshTask is not posted here and first runs after a
    // time change or on becoming visible.
    if (handler != null && tickTask != null) {
      handler.post(tickTask);
    }
    // Paired with unregister in onDetachedFromWindow; onWindowVisibilityChanged also registers on
    // VISIBLE and unregisters on GONE.
    TimeTickRegistry.register(getContext(),this);
    if (refreshTask == null) {
      refreshTask = new ClockHandsTask(this,11);
    }
    // A new task instance is run two seconds later through the view's own queue on each attach; it
    // is not kept in a field.
    postDelayed(new WallpaperTask(this,7),2000L);
    super.onAttachedToWindow();
  }

  @Override
  public final void onClick(View v) {
    // Any exception from startActivity, such as no activity matching the intent, is caught, so a
    // failed launch leaves the widget unchanged.
    if (clockIntent != null) {
      try {
        getContext().startActivity(clockIntent);
      } catch (Exception e) {
      }
    }
  }

  @Override
  public final void onDateChange() {

  }

  @Override
  public final void onDetachedFromWindow() {
    // Cancels both runnables, each on the queue it was posted to.
    TimeTickRegistry.unregister(this);
    if (handler != null && tickTask != null)
      handler.removeCallbacks(tickTask);
    if (refreshTask != null)
      removeCallbacks(refreshTask);
    super.onDetachedFromWindow();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // super sets the widget's own size; the rest only resizes and re-measures the children
      // inside it.
      super.onMeasure(widthMeasureSpec,heightMeasureSpec);
      ClockWidgetIos4x2Binding localClockWidgetiOS4x2Binding = binding;
      if (localClockWidgetiOS4x2Binding != null) {
        ViewGroup.LayoutParams localLayoutParams = mWidgetContainer.getLayoutParams();
        ViewGroup.LayoutParams parent = getLayoutParams();
        int maxX = MeasureSpec.getSize(widthMeasureSpec);
        // Fallback used when no cell span is known: the container height, or its width minus the
        // overflow of the spec width past it. Example: spec width 1000 and params 960 x 480 give
        // min(480, 960 - 40) = 480.
        int max = Math.min(localLayoutParams.height, localLayoutParams.width - (maxX - localLayoutParams.width));
        // i starts as the container width, which is the row width used when neither span branch
        // applies.
        int i = localLayoutParams.width;
        // Walk up the hierarchy until the cell layout params are found
        View parent1 = this;
        // Climbs at most six ancestors and stops at the first whose params are
        // CellLayout.LayoutParams, or where the chain ends; parent keeps the last params read.
        for (int k = 0; k < 6 && !(parent instanceof CellLayout.LayoutParams); k++) {
          parent1 = (ViewGroup) parent1.getParent();
          if (parent1 == null)
            break;
          parent = parent1.getLayoutParams();
        }
        // Spans known on the widget win over those found by the walk. Example: spec width 1000,
        // params 960 x 480, spans 4 x 2: max = min(480 / 2 * 2, (960 - 40) / 4 * 2) = min(480,
        // 460) = 460, and i = 1000 / 4 * 4 - 40 = 960.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
          max = Math.min( (localLayoutParams.height / mCellVSpan) * 2,
              ((localLayoutParams.width - (maxX - localLayoutParams.width)) / mCellHSpan) * 2);
          i = MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan * 4 - (MeasureSpec.getSize(widthMeasureSpec) - localLayoutParams.width);
          ViewGroup.LayoutParams layoutparams1 = binding.iosClockParent.getLayoutParams();
          layoutparams1.width = i;
          layoutparams1.height = max;
        } else if (parent instanceof CellLayout.LayoutParams) {
          max = Math.min( (localLayoutParams.height / ((CellLayout.LayoutParams) parent).cellVSpan) * 2,
              ((localLayoutParams.width - (MeasureSpec.getSize(widthMeasureSpec) - localLayoutParams.width))
                  / ((CellLayout.LayoutParams) parent).cellHSpan) * 2);
          i = (localLayoutParams.width / ((CellLayout.LayoutParams) parent).cellHSpan) * 4;
          ViewGroup.LayoutParams layoutparams = binding.iosClockParent.getLayoutParams();
          layoutparams.width = i;
          layoutparams.height = max;
        }
        // The container and the clock parent are both forced to exactly i x max; if neither span
        // branch ran, these are the fallback values.
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(i,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(max,MeasureSpec.EXACTLY));
        binding.iosClockParent.measure(MeasureSpec.makeMeasureSpec(i,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(max,MeasureSpec.EXACTLY));
        // Takes four slot widths of (max - 3 * paddingPx) / 2 from the row and splits the rest
        // into five gaps. Continuing the example with paddingPx 12: (960 - (460 - 36) / 2 * 4) / 5
        // = (960 - 848) / 5 = 22.
        i = (i - (max - paddingPx * 3) / 2 * 4) / 5;
        // Fifteen percent of the height above and below each face; 460 gives 69.
        int topBottomPadding = (int)(max * 0.15f);
        View iosContainer1 = binding.iosClockContainer1;
        // Neighbours share each inner gap as quarter plus three quarters or half plus half, so the
        // row shows five gaps of about i. With i 22 the left paddings are 22, 15, 11, 5 and the
        // right paddings are 5, 11, 15, 22.
        int quarter = i / 4;
        iosContainer1.setPadding(i,topBottomPadding,quarter,topBottomPadding);
        View iosContainer2 = binding.iosClockContainer2;
        int threeQuarters = quarter * 3;
        int half = i / 2;
        iosContainer2.setPadding(threeQuarters,topBottomPadding,half,topBottomPadding);
        View iosContainer3 = binding.iosClockContainer3;
        iosContainer3.setPadding(half,topBottomPadding,threeQuarters,topBottomPadding);
        binding.iosClockContainer4.setPadding(quarter,topBottomPadding,i,topBottomPadding);
        // Measured again with these paddings, so the dials and zones are laid out inside them.
        binding.iosClockParent.measure(MeasureSpec.makeMeasureSpec(binding.iosClockParent.getMeasuredWidth(),MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(max,MeasureSpec.EXACTLY));
      }
  }

  @Override
  public final void onTimeChange() {
    // Removing before posting leaves at most one pending tickTask on handler, however often
    // callbacks arrive.
    if (handler != null && tickTask != null) {
      handler.removeCallbacks(tickTask);
      handler.post(tickTask);
    }
    if (refreshTask != null) {
      removeCallbacks(refreshTask);
      // Center of the widget in window coordinates. Example: left edge -300 and width 400 give
      // center x -100, so refreshTask stays cancelled until a later callback finds the center on
      // screen.
      int[] location = new int[2];
      getLocationInWindow(location);
      location[0] += getWidth() / 2;
      location[1] += getHeight() / 2;
      // Only refresh while the widget center is on screen
      if (location[0] > 0 && location[0] <= screenWidth &&
          location[1] > 0 && location[1] <= screenHeight) {
        post(refreshTask);
      }
    }
  }

  @Override
  public final void onTimeTick() {
    // Ticks take the same path as time changes.
    onTimeChange();
  }

  @Override
  public final void onWindowVisibilityChanged(int visibility) {
    Handler localHandler = handler;
    ClockPostTask clockPostTask = tickTask;
    // Only VISIBLE and GONE act; INVISIBLE leaves the tasks and the registration as they are.
    if (visibility == View.VISIBLE) {
      // handler and tickTask are set in the constructor; refreshTask can still be null before the
      // first attach, and then only tickTask is posted.
      if (clockPostTask != null && localHandler != null) {
        localHandler.post(clockPostTask);
        TimeTickRegistry.register(getContext(), this);
        if (refreshTask != null) {
          int[] location = new int[2];
          getLocationInWindow(location);
          location[0] += getWidth() / 2;
          location[1] += getHeight() / 2;
          if (location[0] > 0 && location[0] <= screenWidth &&
              location[1] > 0 && location[1] <= screenHeight) {
            post(refreshTask);
          }
        }
      }
    } else if (View.GONE == visibility) {
      // Unregisters and cancels both tasks; the next VISIBLE or attach starts them again.
      if (clockPostTask != null && localHandler != null) {
        TimeTickRegistry.unregister(this);
        localHandler.removeCallbacks(clockPostTask);
        if (refreshTask != null)
          removeCallbacks(refreshTask);
      }
    }
    super.onWindowVisibilityChanged(visibility);
  }

  @Override
  public final void removeSecondUpdate() {
    // Cancels only refreshTask; tickTask keeps running, and the next time change or VISIBLE can
    // post refreshTask again.
    if (refreshTask != null)
      removeCallbacks(refreshTask);
  }

  @Override
  public final void updateColorMode() {
    // After super, slots 1 and 3 get the plain drawables and slots 2 and 4 the dark ones, without
    // reading any mode flag.
    super.updateColorMode();
    ClockWidgetIos4x2Binding localClockWidgetiOS4x2Binding = binding;
    localClockWidgetiOS4x2Binding.clockDial1.setImageResource(R.drawable.clock_widget_dial);
    localClockWidgetiOS4x2Binding.clockDial3.setImageResource(R.drawable.clock_widget_dial);
    localClockWidgetiOS4x2Binding.clockHour1.setImageResource(R.drawable.clock_widget_hour);
    localClockWidgetiOS4x2Binding.clockHour3.setImageResource(R.drawable.clock_widget_hour);
    localClockWidgetiOS4x2Binding.clockMinute1.setImageResource(R.drawable.clock_widget_minute);
    localClockWidgetiOS4x2Binding.clockMinute3.setImageResource(R.drawable.clock_widget_minute);
    localClockWidgetiOS4x2Binding.clockSecond1.setImageResource(R.drawable.clock_widget_second);
    localClockWidgetiOS4x2Binding.clockSecond3.setImageResource(R.drawable.clock_widget_second);
    localClockWidgetiOS4x2Binding.clockDial2.setImageResource(R.drawable.clock_widget_dial_dark);
    localClockWidgetiOS4x2Binding.clockDial4.setImageResource(R.drawable.clock_widget_dial_dark);
    localClockWidgetiOS4x2Binding.clockHour2.setImageResource(R.drawable.clock_widget_hour_dark);
    localClockWidgetiOS4x2Binding.clockHour4.setImageResource(R.drawable.clock_widget_hour_dark);
    localClockWidgetiOS4x2Binding.clockMinute2.setImageResource(R.drawable.clock_widget_minute_dark);
    localClockWidgetiOS4x2Binding.clockMinute4.setImageResource(R.drawable.clock_widget_minute_dark);
    localClockWidgetiOS4x2Binding.clockSecond2.setImageResource(R.drawable.clock_widget_second_dark);
    localClockWidgetiOS4x2Binding.clockSecond4.setImageResource(R.drawable.clock_widget_second_dark);
  }
}
