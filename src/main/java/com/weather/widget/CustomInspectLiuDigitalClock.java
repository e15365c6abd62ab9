/*
 * Shows the time in the device's 12- or 24-hour format above a temperature line. The time is
 * refreshed on construction, on attach, and on every tick, time change or date change that
 * TimeTickRegistry delivers while the view is attached. Colour changes go to both lines unless a
 * subclass answers false to isSupportChangeTextColor.
 */
package com.weather.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

/**
 * Digital clock with a temperature line, for the search bar: the time follows the clock ticks
 * while attached; the temperature stays empty until weather is shown in temperatureTv.
 */
public class CustomInspectLiuDigitalClock extends LinearLayout implements TimeChangeListener {
    public final TextView timeTv;
    public TextView temperatureTv;

    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        timeTv = new TextView(context);
        temperatureTv = new TextView(context);
        addView(timeTv);
        addView(temperatureTv);
        // Set once here so the time shows even before the view is attached.
        updateTime();
    }

    final void updateTime() {
        timeTv.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
    }

    /** Subclasses that keep their own colours answer false. */
    public boolean isSupportChangeTextColor() {
        return true;
    }

    public void updateTextColor(int color) {
        if (isSupportChangeTextColor()) {
            timeTv.setTextColor(color);
            temperatureTv.setTextColor(color);
        }
    }

    public void removeSecondUpdate() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Catches up on ticks missed while detached before registering again.
        updateTime();
        TimeTickRegistry.register(getContext(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each attach registers and each detach unregisters, so repeated attach and detach stay
        // balanced.
        TimeTickRegistry.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        updateTime();
    }

    @Override
    public void onTimeChange() {
        updateTime();
    }

    @Override
    public void onDateChange() {
        updateTime();
    }
}
