/*
 * Clock widget host with a row of hour, a fixed colon and minute at 44sp, above weekday at 16sp
 * and date at 14sp, all white and centred. ClockHandsTask with this view's updateKind fills the
 * texts; the public constructor uses kind 7. It runs at construction, on attach, and on every
 * tick, time change or date change. Tick listening lasts from attach to detach.
 */
package app.theme.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.core2.ClockHandsTask;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

/** Digital clock widget: two-digit hour and minute over the weekday and date, set by ClockHandsTask. */
public class DigitalClockWidgetView extends LauncherKKWidgetHostView implements TimeChangeListener {
    public final TextView hourText, minuteText, weekdayText, dateText;
    public final LinearLayout content;
    /** The ClockHandsTask kind that fills this view's texts. */
    final int updateKind;

    public DigitalClockWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 7);
    }

    /**
     * Lets package code choose the ClockHandsTask kind. updateKind and all texts are assigned
     * before the closing onTimeTick reads them.
     */
    DigitalClockWidgetView(Context context, AttributeSet attrs, int updateKind) {
        super(context, attrs);
        this.updateKind = updateKind;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        LinearLayout time = new LinearLayout(context);
        hourText = text(time, 44);
        text(time, 44).setText(":");
        minuteText = text(time, 44);
        content.addView(time);
        weekdayText = text(content, 16);
        dateText = text(content, 14);
        addView(content, new LayoutParams(-1, -1, Gravity.CENTER));
        onTimeTick();
    }

    /**
     * Also used by AnalogClockWidgetView. It makes a white TextView at sp size, appends it to
     * parent and returns it, so the call order sets the layout order.
     */
    static TextView text(LinearLayout parent, int sp) {
        TextView t = new TextView(parent.getContext());
        t.setTextSize(sp);
        t.setTextColor(0xFFFFFFFF);
        parent.addView(t);
        return t;
    }

    @Override
    public String getTitle() {
        return "Digital Clock";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onTimeTick();
        TimeTickRegistry.register(getContext(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TimeTickRegistry.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        new ClockHandsTask(this, updateKind).run();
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
