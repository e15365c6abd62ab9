/*
 * Shows the current time as hours and minutes, picking the pattern "k:mm" or "h:mm" from the
 * system 24-hour setting. While the view is attached to a window it is registered with
 * TimeTickRegistry for time callbacks and has a content observer on Settings.System, and detaching
 * undoes both registrations. Each tick or time change moves the calendar to now in the default
 * time zone and formats it into the text. The pattern is chosen at construction and chosen again
 * on each attach through updateFormat.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Text clock showing hours and minutes in the system's 12/24-hour format.
 */
public class DigitalClock extends TextView implements TimeChangeListener {

    /**
     * Registered while attached to a window on Settings.System with descendants included, so it is
     * notified of any system setting change.
     */
    private final Launcher.GmailContentObserver mFormatChangeObserver = new Launcher.GmailContentObserver(this);

    /**
     * Pattern for DateFormat.format; for 3:05 pm, "k:mm" gives "15:05" and "h:mm" gives "3:05".
     */
    String mFormat;

    private Calendar mCalendar;

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        try {
            // If getInstance throws, mCalendar stays null and onTimeChange never sets any text.
            mCalendar = Calendar.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(get24HourMode()) {
            mFormat = "k:mm";
        } else{
            mFormat = "h:mm";
        }
    }

    /**
     * Reads the 24-hour setting again so that a change made while the view was detached shows up
     * on the next attach.
     */
    public static void updateFormat(DigitalClock clock) {
        if (clock.get24HourMode()) {
            clock.mFormat = "k:mm";
        } else {
            clock.mFormat = "h:mm";
        }
    }

    private boolean get24HourMode() {
        return android.text.format.DateFormat.is24HourFormat(getContext());
    }

    @Override
    public final void onAttachedToWindow() {
        TimeTickRegistry.register(getContext(), this);
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mFormatChangeObserver);
        // The pattern is refreshed before the first tick can arrive, so the first time drawn
        // already uses the current setting.
        updateFormat(this);
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        TimeTickRegistry.unregister(this);
        getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
        super.onDetachedFromWindow();
    }

    
    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class name instead of TextView's to accessibility services.
        event.setClassName(DigitalClock.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(DigitalClock.class.getName());
    }

    @Override
    public final void onTimeChange() {
        // The time zone is reset on every call so that a change to the default zone is reflected
        // on the next update.
        if (mCalendar != null) {
            mCalendar.setTimeZone(TimeZone.getDefault());
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            setText(DateFormat.format(mFormat, mCalendar));
        }
    }

    @Override
    public final void onTimeTick() {
        // A minute tick is handled exactly like a time change: recompute and redraw.
        onTimeChange();
    }

    /**
     * The pattern has no date and no seconds, so these callbacks have nothing to update.
     */
    @Override
    public final void onDateChange() {
    }

    @Override
    public final void removeSecondUpdate() {

    }

}
