package com.welrovan.os14.launcher;

import android.os.Handler;
import android.os.Looper;

/** A one-shot timer on the main thread: setAlarm again moves it, and it tells its listener when it goes off. */
public class Alarm implements Runnable {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnAlarmListener mAlarmListener;
    private boolean mAlarmPending;

    public void setOnAlarmListener(OnAlarmListener listener) {
        mAlarmListener = listener;
    }

    public void setAlarm(long millisecondsInFuture) {
        mHandler.removeCallbacks(this);
        mAlarmPending = true;
        mHandler.postDelayed(this, millisecondsInFuture);
    }

    public void cancelAlarm() {
        mHandler.removeCallbacks(this);
        mAlarmPending = false;
    }

    public boolean alarmPending() {
        return mAlarmPending;
    }

    @Override
    public void run() {
        mAlarmPending = false;
        if (mAlarmListener != null) mAlarmListener.onAlarm();
    }
}
