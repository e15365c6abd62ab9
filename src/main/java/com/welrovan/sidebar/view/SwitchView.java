/*
 * Provides a settings row that shows either an on/off icon or a time, depending on the timeMode
 * attribute. A tap toggles the row and carries out the eye-protection action it stands for. The
 * row depends on QuaveTroActivity setting activity and targetId. onClick uses targetId to choose
 * one of four actions: color layer on/off, timing on/off, or a start or end time picker. Each
 * action first checks the device's overlay permissions and shows one of the activity's dialogs if
 * they are missing. setCheck and setTime change only what the row stores and shows.
 */
package com.welrovan.sidebar.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import listener.DesktopTextSizeClickListener;
import listener.ResetConfigRunnable;

import com.welrovan.sidebar.QuaveTroActivity;
import com.welrovan.sidebar.R;
import com.welrovan.sidebar.R$styleable;

import util.DisplayUtil;
import com.welrovan.os14.launcher.util.UIUtil;

import prefs.PreferenceHelper;

import quavetro.LegacyQuaveTroOverlay;

import app.ui2.UiUtils;

import weather.WeatherParser;

public class SwitchView extends FrameLayout implements View.OnClickListener {
    public QuaveTroActivity activity;
    /**
     * The row's own view id; onClick compares it with the four row ids, and a row with any other
     * id only toggles.
     */
    public int targetId;
    public final TextView titleView;
    public final ImageView iconView;
    public final View divider;
    public final TextView timeView;
    public final RelativeLayout switchContainer;
    public String title;
    public String time;
    /**
     * Read from XML; the constructor uses it once to hide either the icon or switchContainer, and
     * onClick skips the icon swap when it is set.
     */
    public boolean timeMode = false;
    public boolean checked = false;
    public boolean enabled = true;

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R$styleable.SWITCH_VIEW_ATTRS);
        // Only attributes set in XML are visited, so missing ones keep the defaults false and
        // null.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            // index 0: time mode flag, index 1: title text
            if (attr == 0) {
                timeMode = a.getBoolean(attr, false);
            } else if (attr == 1) {
                title = a.getString(attr);
            }
        }
        a.recycle();

        // Inflated without attaching and added as this view's child at the end; title is read
        // first so setText receives it. Taps are caught by the inner root layout.
        View mRootView = LayoutInflater.from(getContext())
                .inflate(R.layout.switch_view, this, false);
        RelativeLayout mRoot = mRootView.findViewById(R.id.root);
        mRoot.setOnClickListener(this);
        divider = mRootView.findViewById(R.id.divider);
        titleView = mRootView.findViewById(R.id.title);
        titleView.setText(title);
        iconView = mRootView.findViewById(R.id.icon);
        switchContainer = mRootView.findViewById(R.id.switch_container);
        timeView = mRootView.findViewById(R.id.time);
        if (timeMode) {
            iconView.setVisibility(GONE);
        } else {
            switchContainer.setVisibility(GONE);
        }
        addView(mRootView);
    }

    public String getTime() {
        return time;
    }

    @Override
    public final void onClick(View v) {
        // Taps do nothing until QuaveTroActivity wires up the view.
        if (activity == null) {
            return;
        }

        if (!enabled) {
            return;
        }

        // Toggled before the branches run, so getCheck below returns the new state.
        checked = !checked;
        if (!timeMode) {
            Drawable icon = checked ?
                    getResources().getDrawable(R.drawable.switch_view_on) :
                    getResources().getDrawable(R.drawable.switch_view_off);
            iconView.setBackgroundDrawable(icon);
        }

        // The color layer row switches eye protection. Turning it on needs permissions: when the
        // brand and ROM checks match without the ROM permission, showXiaomiDialog is shown; on a
        // MIUI-flagged device without overlay permission, the other dialog is shown. Either way
        // the switch goes back to off.
        if (targetId == R.id.color_layer_switch) {
            activity.quaveTroEnabled = activity.colorLayerSwitch.getCheck();
            if (activity.quaveTroEnabled
                    && TextUtils.equals("Xiaomi", Build.BRAND)
                    && (UIUtil.getMiuiVersion() > 8 || DisplayUtil.isMiui)
                    && !DisplayUtil.hasMiuiPermission(activity)) {
                activity.showXiaomiDialog();
                activity.colorLayerSwitch.setCheck(false);
            } else if (activity.quaveTroEnabled
                    && DisplayUtil.isMiui
                    && !UiUtils.hasOverlayPermission(activity)) {
                activity.showNotSupportedDialog();
                activity.colorLayerSwitch.setCheck(false);
            } else {
                // With permissions in place, the state is saved and the overlay shown or hidden;
                // turning on uses applySchedule for the newer overlay but shows the legacy one
                // directly.
                WeatherParser.setQuaveTroEnabled(activity, activity.quaveTroEnabled);
                PreferenceHelper.getInstance(activity).putInt(QuaveTroActivity.DEFAULT_INDEX, PreferenceHelper.getCurrentUserId(activity), "pref_desktop_color_layer");
                if (activity.quaveTroEnabled) {
                    if (activity.useOverlayController) {
                        activity.overlayController.applySchedule();
                    } else {
                        activity.legacyOverlay.showOverlay();
                    }
                } else {
                    if (activity.useOverlayController) {
                        activity.overlayController.hideOverlay();
                    } else {
                        activity.legacyOverlay.hideOverlay();
                    }
                    if (WeatherParser.isTimingEnabled(activity)) {
                        // Turned off by hand while timing is on: store the day its window began and tell the user
                        if (activity.isOutsideSchedule()) {
                            // This happens only when the current time is inside the timed window,
                            // since isOutsideSchedule returns true there.
                            int dayOfMonth = LegacyQuaveTroOverlay.windowDay(activity);
                            PreferenceHelper.getInstance(activity).putInt(dayOfMonth, PreferenceHelper.getCurrentUserId(activity), "pref_eye_protection_mode_regular_tag");
                            Toast.makeText(activity, "Eye protection mode will turn on at the next available time.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (targetId == R.id.timing_switch) {
            // The timing row's new state; this local hides the field of the same name.
            boolean checked = activity.timingSwitch.getCheck();
            if (checked
                    && TextUtils.equals("Xiaomi", Build.BRAND)
                    && (UIUtil.getMiuiVersion() > 8 || DisplayUtil.isMiui)
                    && !DisplayUtil.hasMiuiPermission(activity)) {
                activity.showXiaomiDialog();
                activity.timingSwitch.setCheck(false);
            } else if (checked
                    && DisplayUtil.isMiui
                    && !UiUtils.hasOverlayPermission(activity)) {
                activity.showNotSupportedDialog();
                activity.timingSwitch.setCheck(false);
            } else {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                // Turning timing off only saves false; no overlay call is made.
                sp.edit().putBoolean("pref_protection_timing", checked).commit();
                if (checked) {
                    activity.refreshOverlay();
                }
                // Inside the window the color layer row is shown as on through setCheck, which
                // skips the color-layer branch, so quaveTroEnabled and the saved enabled state are
                // not changed here.
                if (checked && activity.isOutsideSchedule()) {
                    activity.colorLayerSwitch.setCheck(true);
                }
            }
        } else if (targetId == R.id.start_time_switch) {
            // Time rows run the same permission checks whatever their checked state and do not
            // reset it.
            if (TextUtils.equals("Xiaomi", Build.BRAND)
                    && (UIUtil.getMiuiVersion() > 8 || DisplayUtil.isMiui)
                    && !DisplayUtil.hasMiuiPermission(activity)) {
                activity.showXiaomiDialog();
            } else if (DisplayUtil.isMiui
                    && !UiUtils.hasOverlayPermission(activity)) {
                activity.showNotSupportedDialog();
            } else {
                // The picker opens at the saved start time in 24-hour mode; the chosen time goes
                // to the listener built with this activity.
                String start = WeatherParser.getStartTime(activity);
                String[] time = start.split(":");
                int hour = Integer.valueOf(time[0]);
                int minute = Integer.valueOf(time[1]);
                TimePickerDialog timePicker = new TimePickerDialog(activity,
                        new DesktopTextSizeClickListener(activity), hour, minute, true);
                timePicker.show();
            }
        } else if (targetId == R.id.end_time_switch) {
            if (TextUtils.equals("Xiaomi", Build.BRAND)
                    && (UIUtil.getMiuiVersion() > 8 || DisplayUtil.isMiui)
                    && !DisplayUtil.hasMiuiPermission(activity)) {
                activity.showXiaomiDialog();
            } else if (DisplayUtil.isMiui
                    && !UiUtils.hasOverlayPermission(activity)) {
                activity.showNotSupportedDialog();
            } else {
                // Same steps as the start row, but using the saved end time and its own listener.
                String end = WeatherParser.getEndTime(activity);
                String[] time = end.split(":");
                int hour = Integer.valueOf(time[0]);
                int minute = Integer.valueOf(time[1]);
                TimePickerDialog timePicker = new TimePickerDialog(activity,
                        new ResetConfigRunnable(activity), hour, minute, true);
                timePicker.show();
            }
        }
    }

    public boolean getCheck() {
        return checked;
    }

    /**
     * Sets the flag and icon, even in time mode; none of the actions in onClick run.
     */
    public void setCheck(boolean checked) {
        this.checked = checked;
        Drawable icon = checked ?
                getResources().getDrawable(R.drawable.switch_view_on) :
                getResources().getDrawable(R.drawable.switch_view_off);
        iconView.setBackgroundDrawable(icon);
    }

    /**
     * A null divider is ignored; INVISIBLE keeps the divider's space in the layout.
     */
    public void setDivider(boolean show) {
        if (divider == null) {
            return;
        }
        if (show) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(INVISIBLE);
        }
    }

    /**
     * Sets the title color, View.setEnabled and the enabled field that onClick checks, so all
     * three change together.
     */
    public void setEnable(boolean enable) {
        int color = enable ? getResources().getColor(R.color.switch_view_title_enabled) :
                getResources().getColor(R.color.switch_view_title_disabled);
        titleView.setTextColor(color);
        setEnabled(enable);
        this.enabled = enable;
    }

    /**
     * Stores the string for getTime and shows it as given, without checking its format.
     */
    public void setTime(String time) {
        this.time = time;
        timeView.setText(time);
    }
}
