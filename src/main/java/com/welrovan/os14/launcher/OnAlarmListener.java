package com.welrovan.os14.launcher;

/** Told when an Alarm goes off. */
public interface OnAlarmListener {
    void onAlarm();
}
