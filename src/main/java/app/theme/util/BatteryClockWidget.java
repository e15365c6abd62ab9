/*
 * Shows a launcher widget with time, date, weekday and battery-level text in bundled fonts, and
 * starts the intent from ClockView.findClockAppIntent when tapped. init inflates the layout and
 * creates the refresh task and handler, which must exist before attach, visibility or time
 * callbacks post the task. Each of those callbacks checks both for null first. Time ticks and a
 * visible window re-post the task, and battery changes write the level text directly. Attach and
 * detach pair registration and removal with the tick registry and the battery observer.
 */
package app.theme.util;

import com.welrovan.os14.launcher.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.util.BatteryObserved;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

import app.core2.ClockHandsTask;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;
import launcher.blur.BlurDrawable;
import launcher.blur.BlurManager;

public final class BatteryClockWidget extends OSBasicWidget
        implements BatteryObserved.BatteryObserver, TimeChangeListener {

    public View contentView;

    public TextView titleText;
    public TextView subtitleText;
    public TextView weekdayText;
    public TextView batteryText;
    public TextView dateText;
    /**
     * Posted to updateHandler on attach, on each time change and when the window becomes visible.
     * It is removed on detach and when the window becomes GONE.
     */
    public ClockHandsTask updateRunnable;
    public Handler updateHandler;
    /**
     * Null when ClockView.findClockAppIntent returns none; the tap handler then does nothing.
     */
    public android.content.Intent clickIntent;
    public TextView timeText;

    @Override
    public final void removeSecondUpdate() {
    }


    @Override
    public void init() {
        super.init();

        Launcher launcher = mLauncher;

        // Inflate layout
        LayoutInflater.from(launcher)
                .inflate(R.layout.w_clock_battery, mWidgetContainer);

        contentView = findViewById(R.id.content);


        batteryText = findViewById(R.id.battery_text);
        dateText = findViewById(R.id.date_text);
        timeText = findViewById(R.id.time_text);


        titleText = findViewById(R.id.title_text);
        subtitleText = findViewById(R.id.subtitle_text);
        weekdayText = findViewById(R.id.weekday_text);

        Typeface debbyTypeface = Typeface.createFromAsset(launcher.getAssets(), "fonts/Debby.otf");

        timeText.setTypeface(debbyTypeface);

        Typeface aileronBoldTypeface = Typeface.createFromAsset(launcher.getAssets(), "fonts/Aileron-Bold.ttf");

        titleText.setTypeface(aileronBoldTypeface);
        subtitleText.setTypeface(aileronBoldTypeface);
        weekdayText.setTypeface(aileronBoldTypeface);


        titleText.setTextColor(0x66FFFFFF); // عتامة 40%
        subtitleText.setTextColor(0x66FFFFFF); // عتامة 40%
        weekdayText.setTextColor(0x66FFFFFF); // عتامة 40%


        mBlurDrawable = new BlurDrawable(BlurManager.getInstance(launcher), getResources().getDimensionPixelSize(
                R.dimen.graphic_corner_radius));
        mWidgetContainer.setBackgroundResource(R.drawable.bg_battery_clock);

        updateRunnable = new ClockHandsTask(this, 5);
        // A Handler created without a Looper binds to the thread running init, so posted updates
        // run on that thread.
        updateHandler = new Handler();
        clickIntent = ClockView.findClockAppIntent(launcher);
        // Kind 0 makes ActionClickListener start clickIntent when the content area is tapped.
        contentView.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public void onAttachedToWindow() {
        if (this.updateHandler != null && updateRunnable != null) {
            // Posting on attach refreshes the text at once instead of waiting for the next tick.
            this.updateHandler.post(updateRunnable);
        }
        TimeTickRegistry.register(getContext(), this);
        super.onAttachedToWindow();
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
    }

    @Override
    public void onDateChange() {

    }

    @Override
    public void onDetachedFromWindow() {
        // Undoes each registration made in onAttachedToWindow, so a detached widget gets no ticks,
        // queued refreshes or battery callbacks.
        TimeTickRegistry.unregister(this);
        if (this.updateHandler != null && updateRunnable != null) {
            this.updateHandler.removeCallbacks(updateRunnable);
        }
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    @Override
    public void onTimeChange() {
        if (this.updateRunnable != null && this.updateHandler != null) {
            this.updateHandler.post(this.updateRunnable);
        }

    }

    @Override
    public void onMeasure(int widthPx, int heightPx) {
        super.onMeasure(widthPx, heightPx);
        ViewGroup.LayoutParams containerLP = mWidgetContainer.getLayoutParams();
        Math.min(containerLP.width, containerLP.height);

        int paddedHeight = containerLP.height;
        int paddedWidth = containerLP.width;

        ViewGroup.LayoutParams wlp = getLayoutParams();
        View parent = this;
        int cnt = 0;

        // Walks up at most six ancestors looking for CellLayout.LayoutParams, which supply the
        // span when the widget's own cell spans are not set.
        while (cnt < 6 && !(wlp instanceof CellLayout.LayoutParams)) {
            ViewGroup vg = (ViewGroup) parent.getParent();
            if (vg == null) break;
            wlp = vg.getLayoutParams();
            parent = vg;
            cnt++;
        }

        // Height is the container height per vertical cell times 2; width is four cells' share of
        // the measured width minus the container's inset. For example, measured width 1000,
        // container 960x400 and spans 4x2 give 960 by 400.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            paddedHeight = (containerLP.height / mCellVSpan) * 2;
            paddedWidth = (MeasureSpec.getSize(widthPx) / mCellHSpan) * 4
                    - (MeasureSpec.getSize(widthPx) - containerLP.width);
            Math.min(paddedHeight, paddedWidth);
        } else if (wlp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) wlp;
            paddedHeight = (containerLP.height / lp.cellVSpan) * 2;
            paddedWidth = (containerLP.width / lp.cellHSpan) * 4;
            Math.min(paddedHeight, paddedWidth);
        }


        // When neither span source is available, the content is measured exactly to the
        // container's own layout size.
        contentView.measure(
                MeasureSpec.makeMeasureSpec(paddedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(paddedHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public void onTimeTick() {
        this.onTimeChange();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Only VISIBLE and GONE are handled, so INVISIBLE leaves the posted task and the tick
        // registration as they were.
        if (View.VISIBLE == visibility) {
            if (updateRunnable != null && updateHandler != null) {
                this.updateHandler.post(this.updateRunnable);
                TimeTickRegistry.register(getContext(), this);
            }
        } else if (View.GONE == visibility && updateRunnable != null && updateHandler != null) {
            TimeTickRegistry.unregister(this);
            this.updateHandler.removeCallbacks(updateRunnable);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onBatteryStateChanged(int mplugged, int level) {
        // Only the level is shown, so 57 becomes "57%"; the plugged state is ignored.
        batteryText.setText(level + "%");
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.android_clock_style_widget_battery8);
    }

    public BatteryClockWidget(Context context, AttributeSet set) {
        super(context, set);
    }
}
