/*
 * Clock widget host that shows a centred column of time text over date text. Both are filled
 * through DispatchRunnable kind 14. They are refreshed at construction, on attach, and on every
 * tick, time change or date change. Ticks are heard only while the view is attached.
 */
package app.theme.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.launcher.ui.DispatchRunnable;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

/** Clock widget with the time ("09:05") over the date, set by DispatchRunnable kind 14. */
public class AnalogClockWidgetView extends LauncherKKWidgetHostView implements TimeChangeListener {
    public final TextView timeText, dateText;

    public AnalogClockWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Reuses DigitalClockWidgetView's helper to make white 48sp and 16sp texts. They are added
        // in this order, so the time sits above the date.
        timeText = DigitalClockWidgetView.text(content, 48);
        dateText = DigitalClockWidgetView.text(content, 16);
        addView(content, new LayoutParams(-1, -1, Gravity.CENTER));
        onTimeTick();
    }

    @Override
    public String getTitle() {
        return "Clock";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onTimeTick();
        // Registers after the immediate refresh, so the texts are current before the first tick.
        TimeTickRegistry.register(getContext(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TimeTickRegistry.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        new DispatchRunnable(this, 14).run();
    }

    @Override
    public void onTimeChange() {
        onTimeTick();
    }

    @Override
    public void onDateChange() {
        onTimeTick();
    }
}
