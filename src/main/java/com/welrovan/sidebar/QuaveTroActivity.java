/*
 * Runs the eye-protection screen. Two seek bars set the tint and the dim level of a screen
 * overlay, and four SwitchView rows turn the layer on, turn timed mode on, and pick the start and
 * end times. onCreate first picks one of two overlay objects from the device checks. It then links
 * each row back to this activity and loads the saved values into the bars and rows. Bar changes
 * are handled here; row taps are handled in SwitchView, which uses this activity's fields, dialogs
 * and schedule check.
 */
package com.welrovan.sidebar;

import app.dialog.ActionClickListener2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import listener.DialogOkClickListener;
import listener.DismissListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.sidebar.view.SwitchView;
import com.midelor.ToolbarActivity;

import app.quavetro.QuaveTroOverlay;
import quavetro.LegacyQuaveTroOverlay;

import util.DisplayUtil;
import com.welrovan.os14.launcher.util.UIUtil;

import prefs.PreferenceHelper;

import java.util.Calendar;

import weather.WeatherParser;

public class QuaveTroActivity extends ToolbarActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * SwitchView writes this to pref_desktop_color_layer each time the color layer is switched
     * without a permission dialog.
     */
    public static final int DEFAULT_INDEX = 0;
    public SeekBar colorBar;
    public SeekBar brightnessBar;
    /**
     * Follows the color layer switch; the color handler reads it so the newer overlay is not
     * created while eye protection is off.
     */
    public boolean quaveTroEnabled = false;
    public SwitchView colorLayerSwitch;
    public SwitchView timingSwitch;
    public SwitchView startTimeSwitch;
    public SwitchView endTimeSwitch;

    // Overlay controllers: one for MIUI 8 below API 25, one for everything else
    public QuaveTroOverlay overlayController;
    public LegacyQuaveTroOverlay legacyOverlay;
    /**
     * True selects overlayController and false selects legacyOverlay; after onCreate only the
     * selected one is non-null, and overlay calls here and in SwitchView branch on this flag.
     */
    public boolean useOverlayController;

    /**
     * True only when end is strictly later than start within one day: a later hour wins whatever
     * the minutes, and an equal hour needs a larger minute. 9:30 to 10:05 gives true; 10:05 to
     * 10:05 gives false.
     */
    public static boolean isLaterThan(int startHour, int startMinute, int endHour, int endMinute) {
        if (endHour > startHour) {
            return true;
        }
        return startHour == endHour && endMinute > startMinute;
    }

    /**
     * Reapplies the timed schedule to the active overlay; SwitchView calls it when timed mode is
     * switched on.
     */
    public final void refreshOverlay() {
        if (useOverlayController) {
            overlayController.applySchedule();
        } else {
            legacyOverlay.scheduled = true;
            legacyOverlay.scheduleApply();
        }
    }

    @Override
    public final void setTitleIconColor(int ignored) {
        // Eye protection hardcodes white
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public final int getToolbarBackgroundColor() {
        return getResources().getColor(R.color.quave_tro_toolbar);
    }

    /**
     * Returns true when the current time is inside the saved window, counting the start minute and
     * not the end minute; equal start and end give false. Both times are hour:minute strings split
     * on the colon.
     */
    public final boolean isOutsideSchedule() {
        String start = WeatherParser.getStartTime(this);
        String end = WeatherParser.getEndTime(this);

        // Despite their names, startHour and startMinute hold the current clock time.
        Calendar c = Calendar.getInstance();
        int startHour = c.get(Calendar.HOUR_OF_DAY);
        int startMinute = c.get(Calendar.MINUTE);

        String[] startTime = start.split(":");
        int startTimeHour = Integer.valueOf(startTime[0]);
        int startTimeMinute = Integer.valueOf(startTime[1]);

        String[] endTime = end.split(":");
        int endTimeHour = Integer.valueOf(endTime[0]);
        int endTimeMinute = Integer.valueOf(endTime[1]);

        // Same-day window such as 08:00–18:00: at 12:00 the start has passed and 18:00 is still
        // ahead, giving true; at 07:00 the start is still ahead, giving false.
        if (isLaterThan(startTimeHour, startTimeMinute, endTimeHour, endTimeMinute)) {
            if (isLaterThan(startHour, startMinute, startTimeHour, startTimeMinute)) {
                return false;
            }
            return isLaterThan(startHour, startMinute, endTimeHour, endTimeMinute);
        }
        if (startTimeHour == endTimeHour && startTimeMinute == endTimeMinute) {
            return false;
        }
        // Overnight window such as 22:00–07:00: the result is false only when the time is before
        // the start and at or after the end. 12:00 gives false; 23:30 and 06:00 give true.
        if (isLaterThan(startHour, startMinute, startTimeHour, startTimeMinute)
                && !isLaterThan(startHour, startMinute, endTimeHour, endTimeMinute)) {
            return false;
        }

        return true;
    }

    public final void showNotSupportedDialog() {
        new MaterialAlertDialogBuilder(this, 2132017562)
                .setTitle(R.string.notice_dialog_title)
                .setMessage(R.string.eye_protection_overlay_needed)
                .setPositiveButton(R.string.switch_permission_allow, new DialogOkClickListener(this, 0))
                .show();
    }

    /**
     * The one-element array goes to both the button listener and the dismiss listener, so they
     * share one mutable flag that starts false.
     */
    public final void showXiaomiDialog() {
        final boolean[] ret = new boolean[1];
        ret[0] = false;
        new MaterialAlertDialogBuilder(this, 2132017562)
                .setTitle(R.string.notice_dialog_title)
                .setMessage(R.string.eye_protection_xiaomi_permission)
                .setPositiveButton(R.string.switch_permission_allow, new ActionClickListener2(1, this, ret))
                .setOnDismissListener(new DismissListener(this, ret))
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quave_tro);
        colorLayerSwitch = findViewById(R.id.color_layer_switch);
        // Each row gets this activity and its own id as targetId; SwitchView.onClick chooses its
        // action by comparing targetId with these ids.
        int colorLayerId = colorLayerSwitch.getId();
        colorLayerSwitch.activity = this;
        colorLayerSwitch.targetId = colorLayerId;

        timingSwitch = findViewById(R.id.timing_switch);
        int timingId = timingSwitch.getId();
        timingSwitch.activity = this;
        timingSwitch.targetId = timingId;

        startTimeSwitch = findViewById(R.id.start_time_switch);
        int startTimeId = startTimeSwitch.getId();
        startTimeSwitch.activity = this;
        startTimeSwitch.targetId = startTimeId;
        endTimeSwitch = findViewById(R.id.end_time_switch);
        int endTimeId = endTimeSwitch.getId();
        endTimeSwitch.activity = this;
        endTimeSwitch.targetId = endTimeId;

        colorBar = findViewById(R.id.color_bar);
        colorBar.setOnSeekBarChangeListener(this);

        brightnessBar = findViewById(R.id.brightness_bar);
        brightnessBar.setOnSeekBarChangeListener(this);

        // Initialize overlay controller based on device support
        if ("Xiaomi".equals(Build.BRAND) &&
                UIUtil.getMiuiVersion() == 8
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            overlayController = QuaveTroOverlay.getInstance(this);
            legacyOverlay = null;
            useOverlayController = true;
        } else {
            legacyOverlay = LegacyQuaveTroOverlay.getInstance(this);
            overlayController = null;
            useOverlayController = false;
        }

        timingSwitch.setDivider(false);
        startTimeSwitch.setDivider(false);

        // Read before the bars are set: their handler shows no overlay while eye protection is off.
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_eye_protection", false);
        quaveTroEnabled = enabled;

        // Initialize color bar
        int colorValue = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_eye_protection_color", 64);
        // This must run after the overlay is chosen. setProgress fires onProgressChanged whenever
        // the value differs from the current progress, and that handler uses the chosen overlay.
        // The handler writes the value to preferences only when fromUser is true. The
        // stored range 0–255 maps to progress 0–100; the default 64 gives 25.
        colorBar.setProgress(colorValue * 100 / 255);

        // Initialize brightness bar from dim amount
        float dimAmount = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_eye_protection_brightness", 0.0f);
        // Dividing the stored dim amount by 0.009 turns it back into a 0–100 progress value,
        // truncated to an int.
        brightnessBar.setProgress((int) (dimAmount / 0.009f));

        // Set color layer switch state
        colorLayerSwitch.setCheck(enabled);

        // Set timing state
        boolean checked = WeatherParser.isTimingEnabled(this);
        timingSwitch.setCheck(checked);

        // Set start/end time display
        startTimeSwitch.setTime(WeatherParser.getStartTime(this));
        endTimeSwitch.setTime(WeatherParser.getEndTime(this));
    }

    /**
     * Handles both bars, including the setProgress calls in onCreate; only user drags are saved.
     * Color progress is rescaled to 0–255 and then back to 0–100 for the overlay color, and
     * brightness becomes a window dim amount.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == colorBar) {
            // Each conversion truncates: progress 25 gives 63 here, and 63 / 2.55 below gives 24.
            int value = (int) (progress / 100f * 255);
            if (fromUser) {
                PreferenceHelper.getInstance(this).putInt(value, PreferenceHelper.getCurrentUserId(this), "pref_eye_protection_color");
            }
            if (useOverlayController) {
                if (overlayController.overlayView == null) {
                    if (!quaveTroEnabled) {
                        return;
                    }
                    overlayController.createOverlayView();
                    overlayController.showOverlay();
                }
                ((FrameLayout) overlayController.overlayView).setBackgroundColor(
                        QuaveTroOverlay.brightnessToColor((int) (value / 2.55)));
            } else {
                // The legacy view is rebuilt if its view, window manager or layout params is
                // missing, before its color is set.
                if ((legacyOverlay.overlayView == null
                        || legacyOverlay.windowManager == null
                        || legacyOverlay.layoutParams == null)) {
                    legacyOverlay.createOverlayView();
                }
                legacyOverlay.overlayView.setBackgroundColor(
                        LegacyQuaveTroOverlay.brightnessToColor((int) (value / 2.55)));
            }
        } else if (seekBar == brightnessBar) {
            // Progress 0–100 maps to a dim amount of 0–0.9; 50 gives 0.45.
            float dimAmount = progress * 0.009f;
            if (fromUser) {
                PreferenceHelper.getInstance(this).putFloat(PreferenceHelper.getCurrentUserId(this), "pref_eye_protection_brightness", dimAmount);
            }
            // Only the stored params change unless the view exists and is showing; in that case
            // the window manager lays it out again so the new dim takes effect at once.
            if (useOverlayController) {
                final WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayController.params;
                if (params != null) {
                    params.dimAmount = dimAmount;
                    if (overlayController.overlayView != null && overlayController.showing) {
                        ((WindowManager) overlayController.manager).updateViewLayout((FrameLayout) overlayController.overlayView, params);
                    }
                }
            } else {
                final WindowManager.LayoutParams params = legacyOverlay.layoutParams;
                if (params != null) {
                    params.dimAmount = dimAmount;
                    if (legacyOverlay.overlayView != null && legacyOverlay.showing) {
                        legacyOverlay.windowManager.updateViewLayout(legacyOverlay.overlayView, params);
                    }
                }
            }
        }
    }

    /**
     * Drag start and stop need no handling; every change arrives through onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
