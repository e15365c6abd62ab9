/*
 * Shows a four-clock panel widget on a dark background and keeps it ticking. A main-thread handler
 * runs the tick task, the view's own queue runs the refresh task, and registration with
 * TimeTickRegistry makes each clock event restart the tick task. Attaching or a VISIBLE window
 * starts all three, and detaching or a GONE window stops them. Measuring sizes the container from
 * the given width and an optional fixed height, then pads the four clock slots once
 * updateColorMode has bound the layout; updateColorMode also loads the dial and hand images.
 */
package app.launcher.panel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2Binding;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import androidx.databinding.DataBindingUtil;
import app.tasks.DispatchTask;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

public final class ClockWidget extends OSBasicWidget implements TimeChangeListener, View.OnClickListener {
    /**
     * Null until updateColorMode binds it on the main thread, and onMeasure skips the clock
     * padding while it is null.
     */
    public ClockWidgetIos4x2Binding binding;
    /**
     * Six density-independent pixels converted to device pixels, for example 18 px at a density of
     * 3, used as the gap term when sizing the clocks.
     */
    public final int gapPx;
    public final Handler handler;
    public final Intent clickIntent;

    public ClockWidget(Context context) {
        super(context, null);
        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getMetrics(metrics);


        LayoutInflater.from(mLauncher).inflate(R.layout.clock_widget_ios_4x2, mWidgetContainer, true);

        // Start and end colours are equal, so the background gradient draws as one flat dark
        // colour.
        mWidgetContainer.setStartColor(0xFF1C1C1D);
        mWidgetContainer.setEndColor(0xFF1C1C1D);

        gapPx = Utilities.pxFromDp(6.0f, getResources().getDisplayMetrics());


        // Bound to the main looper, so the tick task runs on the UI thread whichever thread calls
        // onTimeChange.
        handler = new Handler(Looper.getMainLooper());
        // May be null when no clock app is found, and a tap then does nothing.
        clickIntent = ClockView.findClockAppIntent(context);
        setOnClickListener(this);

        mWidgetTitleView.setVisibility(View.GONE);

    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.ios_clock);
    }

    public final ClockPostTask tickRunnable = new ClockPostTask(this, 0);

    @Override
    public final void onAttachedToWindow() {
        if (handler != null && tickRunnable != null) {
            handler.post(tickRunnable);

        }
        TimeTickRegistry.register(getContext(), this);

        // Created on the first attach only and then reused, so later attaches and VISIBLE changes
        // post the same instance.
        if (refreshRunnable == null) {
            refreshRunnable = new DispatchTask(this, 24);
        }
        // Posted on the view's own queue rather than on handler, which is why detach cancels it
        // with the view's removeCallbacks.
        this.post(refreshRunnable);
        super.onAttachedToWindow();
    }

    public DispatchTask refreshRunnable;

    @Override
    public final void onDateChange() {

    }

    @Override
    public final void onTimeChange() {
        // Removing before posting keeps at most one pending copy when several time events arrive
        // before the handler runs.
        if (handler != null && tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
            handler.post(tickRunnable);
        }
    }

    @Override
    public final void onTimeTick() {
        // Minute ticks take the same path as clock changes: the pending tick task is cancelled and
        // posted again.
        onTimeChange();

    }

    public boolean attached = false;

    @Override
    public final void onDetachedFromWindow() {
        // Unregistering first stops time events from reposting the tick task after it is removed
        // below.
        TimeTickRegistry.unregister(this);
        if (handler != null && tickRunnable != null) {

            handler.removeCallbacks(tickRunnable);
        }
        if (refreshRunnable != null) {
            removeCallbacks(refreshRunnable);
        }
        super.onDetachedFromWindow();

    }

    @Override
    public final void removeSecondUpdate() {

    }

    public int containerHeight;

    /**
     * Only stores the value; onMeasure applies it when it is positive, and this call does not
     * request a new layout.
     */
    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    @Override
    public final void onClick(View v) {
        // Any exception from starting the activity is swallowed, so the tap simply has no effect.
        if (clickIntent != null) {
            try {
                getContext().startActivity(clickIntent);
            } catch (Exception e) {
                // ignore
            }
        }
    }


    @Override
    public final void onWindowVisibilityChanged(final int visibility) {

        // Only VISIBLE and GONE are handled; INVISIBLE leaves the tasks and the registration as
        // they were.
        if (View.VISIBLE == visibility) {
            if (tickRunnable != null && handler != null) {
                handler.post(tickRunnable);
                TimeTickRegistry.register(getContext(), this);
                // refreshRunnable exists only after a first attach, so a visibility change before
                // that posts just the tick task.
                if (refreshRunnable != null) {
                    this.post(refreshRunnable);
                }
            }
        } else if (View.GONE == visibility) {
            if (tickRunnable != null && handler != null) {
                TimeTickRegistry.unregister(this);
                handler.removeCallbacks(tickRunnable);
                if (refreshRunnable != null) {
                    removeCallbacks(refreshRunnable);
                }
            }
        }


        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A height spec of 0 is an UNSPECIFIED spec, so the superclass measures to its natural
        // height; a positive containerHeight then replaces that height.
        super.onMeasure(widthMeasureSpec, 0);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        if (containerHeight > 0) {
            height = containerHeight;
        }
        setMeasuredDimension(width, height);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        // The container gets the full height and this view's width minus its horizontal padding,
        // both as EXACTLY specs, pinned to the top centre.
        layoutParams.height = height;
        layoutParams.width = width - getPaddingLeft() - getPaddingRight();
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        int widthSpec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(widthSpec, heightSpec);

        if (binding != null) {
            layoutParams = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();

            height = layoutParams.height;
            width = layoutParams.width;

            // The clock parent is forced to the container's size, so the padding below is based on
            // the same width and height.
            ViewGroup.LayoutParams layoutParamsT = binding.iosClockParent.getLayoutParams();
            layoutParamsT.width = width;
            layoutParamsT.height = height;
            int whT = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int hhT = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            binding.iosClockParent.measure(whT, hhT);

            // four clocks side by side: r is the clock size, l the spacing between them
            int r = (Math.min(height, width) - gapPx * 3) / 2;
            // Example with height 300, width 700 and gapPx 18: r = (300 - 54) / 2 = 123, and l =
            // (700 - 4 * 123) / 5 = 41.
            int l = (width - r * 4) / 5;
            // The existing bottom padding is kept; only left, top and right are recomputed on each
            // measure.
            int b = binding.iosClockContainer1.getPaddingBottom();
            // With l = 41 the left and right paddings are 41/10, 30/20, 20/30 and 10/41, because l
            // / 4 truncates to 10 before it is tripled.
            binding.iosClockContainer1.setPadding(l, l, l / 4, b);
            binding.iosClockContainer2.setPadding(l / 4 * 3, l, l / 2, b);
            binding.iosClockContainer3.setPadding(l / 2, l, l / 4 * 3, b);
            binding.iosClockContainer4.setPadding(l / 4, l, l, b);

        }

    }


    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        // The binding is resolved only on the main thread, from the widget_group_content view; a
        // call from another thread leaves it null and returns here.
        if (binding == null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                View viewRoot = findViewById(R.id.widget_group_content);
                binding = (ClockWidgetIos4x2Binding) DataBindingUtil.mapper.getDataBinder(R.layout.clock_widget_ios_4x2, viewRoot);
            }
        }
        if (binding == null) {
            return;
        }
        // Clocks 1 and 3 take the plain dial and hand drawables and clocks 2 and 4 the _r
        // variants; all are reset on every colour-mode change.
        binding.clockDial1.setImageResource(R.drawable.clock_dial);
        binding.clockDial3.setImageResource(R.drawable.clock_dial);
        binding.clockHour1.setImageResource(R.drawable.clock_h);
        binding.clockHour3.setImageResource(R.drawable.clock_h);
        binding.clockMinute1.setImageResource(R.drawable.clock_m);
        binding.clockMinute3.setImageResource(R.drawable.clock_m);
        binding.clockSecond1.setImageResource(R.drawable.clock_s);
        binding.clockSecond3.setImageResource(R.drawable.clock_s);
        binding.clockDial2.setImageResource(R.drawable.clock_dial_r);
        binding.clockDial4.setImageResource(R.drawable.clock_dial_r);
        binding.clockHour2.setImageResource(R.drawable.clock_h_r);
        binding.clockHour4.setImageResource(R.drawable.clock_h_r);
        binding.clockMinute2.setImageResource(R.drawable.clock_m_r);
        binding.clockMinute4.setImageResource(R.drawable.clock_m_r);
        binding.clockSecond2.setImageResource(R.drawable.clock_s_r);
        binding.clockSecond4.setImageResource(R.drawable.clock_s_r);

    }

}
