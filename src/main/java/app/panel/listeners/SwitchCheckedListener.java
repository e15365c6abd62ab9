/*
 * Reacts to four different switches, with mode selecting both the target's type and the action
 * taken. Mode 0 is the control-center eye-protection switch: it runs up to three permission gates,
 * each of which shows a dialog, unchecks the switch and stops; after that it saves the preference,
 * checks the configured schedule and shows or hides the overlay. Mode 1 stores a grid stroke flag
 * and refreshes the preview, and mode 2 toggles the RGB light ring's notch and stroke preview. Any
 * other mode passes the wallpaper-adaptation flag to the clock settings screen and its adapter.
 */
package app.panel.listeners;

import com.welrovan.os14.launcher.R;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.DismissDialogClickListener;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

import app.clockwidget.ClockStyleAdapter;
import app.rgblight.RgbLightRing;
import app.theme.GridData;

import compat.ActivityLauncher;
import prefs.PreferenceHelper;
import weather.WeatherParser;

import java.util.Calendar;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public SwitchCheckedListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                ControlCenterPanel panel = (ControlCenterPanel) target;
                // The first gate applies only when turning on, when Build.BRAND equals the first
                // brand literal, and when either getMiuiVersion() exceeds 8 or
                // overlayPermissionRequired is set.
                if (isChecked && TextUtils.equals("Xiaomi", Build.BRAND) && (ActivityLauncher.getMiuiVersion() > 8 || ActivityLauncher.overlayPermissionRequired)) {
                    Context context = panel.appContext;
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    // opChecked records whether the reflective call succeeded; when it fails, op
                    // stays -1.
                    boolean opChecked = true;

                    int op = -1;
                    // checkOp(int, int, String) is hidden, so it is called via reflection
                    try {
                        op = ((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName())).intValue();
                    } catch (Exception e) {
                        opChecked = false;
                    }

                    // Only a successful call that returns 0 (MODE_ALLOWED) passes; a failed
                    // reflection or any other mode shows the dialog.
                    if (!opChecked || op != 0) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(panel.appContext, 2132018043);
                        builder.setTitle(R.string.notice_dialog_title).setMessage(R.string.eye_protection_xiaomi_permission).setNegativeButton(2131951842, new DismissDialogClickListener(4)).setPositiveButton(R.string.switch_permission_allow, new PermissionDialogClickListener(this, 0));
                        builder.show();
                        // Unchecking undoes the toggle. If this listener is attached to
                        // quaveTroBox, that call fires onCheckedChanged again with isChecked
                        // false, which skips every gate and runs the rest of this branch.
                        panel.quaveTroBox.setChecked(false);
                        return;
                    }
                }
                // The second brand gate repeats the same reflective check with no version test.
                // Its dialog is not cancelable, so the user has to choose a button.
                if (isChecked && TextUtils.equals("Meizu", Build.BRAND)) {
                    Context context = panel.getContext();
                    Class musicServiceClass = ControlCenterPanel.serviceClass;
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    boolean opChecked = true;

                    int op = -1;
                    try {
                        op = ((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName())).intValue();
                    } catch (Exception e) {
                        opChecked = false;
                    }

                    if (!opChecked || op != 0) {
                        MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(panel.appContext, 2132018043);
                        builder2.setTitle(R.string.notice_dialog_title).setMessage(R.string.eye_protection_meizu_permission).setNegativeButton(2131951842, new DismissDialogClickListener(5)).setCancelable(false).setPositiveButton(R.string.switch_permission_allow, new PermissionDialogClickListener(this, 1));
                        builder2.show();
                        panel.quaveTroBox.setChecked(false);
                        return;
                    }

                }
                // The third gate applies on any device when overlays need permission and
                // hasOverlayPermission reports none; its dialog leads to
                // PermissionDialogClickListener index 2.
                if (isChecked && ActivityLauncher.overlayPermissionRequired && !ActivityLauncher.hasOverlayPermission(panel.appContext)) {
                    MaterialAlertDialogBuilder builder3 = new MaterialAlertDialogBuilder(panel.appContext, 2132018043);
                    builder3.setTitle(R.string.notice_dialog_title).setMessage(R.string.eye_protection_overlay_needed).setNegativeButton(2131951842, new DismissDialogClickListener(6)).setPositiveButton(R.string.switch_permission_allow, new PermissionDialogClickListener(this, 2)).setCancelable(false);
                    builder3.show();
                    panel.quaveTroBox.setChecked(false);
                    return;
                }
                // commit writes synchronously, so the stored flag is already saved before the
                // schedule check and the overlay change below.
                PreferenceManager.getDefaultSharedPreferences(panel.appContext).edit().putBoolean("pref_eye_protection", isChecked).commit();
                if (WeatherParser.isTimingEnabled(panel.getContext())) {
                    String scheduleStart = WeatherParser.getStartTime(panel.getContext());
                    String scheduleEnd = WeatherParser.getEndTime(panel.getContext());
                    Calendar instance = Calendar.getInstance();
                    int hourOfDay = instance.get(11);
                    int minute = instance.get(12);
                    // Times are split on ":" into hour and minute. A value without a colon throws
                    // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
                    String[] splits = scheduleStart.split(":");
                    int hour = Integer.valueOf(splits[0]);
                    int min = Integer.valueOf(splits[1]);
                    String[] splits2 = scheduleEnd.split(":");
                    int hourEnd = Integer.valueOf(splits2[0]);
                    int minuteEnd = Integer.valueOf(splits2[1]);
                    // When isGreaterTime(start, end) holds, this fires if now is not greater than
                    // start yet greater than end. Otherwise it fires only for distinct start and
                    // end, and only when now is not greater than start or is greater than end;
                    // equal start and end never fire.
                    if (ControlCenterPanel.isGreaterTime(hour, min, hourEnd, minuteEnd)
                            ? !ControlCenterPanel.isGreaterTime(hourOfDay, minute, hour, min) && ControlCenterPanel.isGreaterTime(hourOfDay, minute, hourEnd, minuteEnd)
                            : (hour != hourEnd || min != minuteEnd) && (!ControlCenterPanel.isGreaterTime(hourOfDay, minute, hour, min) || ControlCenterPanel.isGreaterTime(hourOfDay, minute, hourEnd, minuteEnd))) {
                        int nowDay = quavetro.LegacyQuaveTroOverlay.windowDay(panel.getContext()); // the day this window began
                        Context context2 = panel.getContext();
                        Context context3 = context2;
                        // Saves nowDay under the current key with the regular-tag preference name,
                        // then shows the eye_protection_outside_schedule popup.
                        PreferenceHelper.getInstance(context3).save(nowDay, PreferenceHelper.getCurrentKey(context2), "pref_eye_protection_mode_regular_tag");
                        panel.showPopup(R.string.eye_protection_outside_schedule, false);
                    }

                }
                if (isChecked) {
                    // usesOverlay selects quaveTroOverlay or quaveTroHelper, and the same flag
                    // picks the hide path below. Show and hide therefore reach the same
                    // implementation as long as usesOverlay does not change in between.
                    if (panel.usesOverlay) {
                        panel.quaveTroOverlay.showOverlay();
                    } else {
                        panel.quaveTroHelper.showOverlay();
                    }
                    Context context4 = panel.getContext();
                    Context context5 = context4;
                    // Turning on resets pref_desktop_color_layer to 0 for the current key; turning
                    // off leaves it unchanged.
                    PreferenceHelper.getInstance(context5).save(0, PreferenceHelper.getCurrentKey(context4), "pref_desktop_color_layer");
                } else {
                    if (panel.usesOverlay) {
                        panel.quaveTroOverlay.hideOverlay();
                    } else {
                        panel.quaveTroHelper.hideOverlay();
                    }
                }
                return;
            case 1:
                GridData gridData = (GridData) target;
                // The flag is written before refreshPreview, so the redrawn preview uses it.
                gridData.stroke.strokeShape = isChecked;
                GridData.refreshPreview(gridData);
                return;
            case 2:
                RGBLightSettingActivity rgbLightSettingActivity = (RGBLightSettingActivity) target;
                rgbLightSettingActivity.strokeEnabled = isChecked;
                RgbLightRing rgbLightRing = rgbLightSettingActivity.rgbLightView.getRGBLight();
                // The ring path is rebuilt only when hasNotch actually changes, so repeated events
                // with the same state do no work.
                if (rgbLightRing.hasNotch != isChecked) {
                    rgbLightRing.hasNotch = isChecked;
                    rgbLightRing.rebuildPath();
                }
                // Visibility follows the strokeEnabled value just assigned, so it always matches
                // isChecked.
                rgbLightSettingActivity.strokePreview.setVisibility(rgbLightSettingActivity.strokeEnabled ? View.VISIBLE : View.GONE);
                return;
            default:
                ClockSettingActivity clockSettingActivity = (ClockSettingActivity) target;
                clockSettingActivity.adaptWallpaper = isChecked;
                ClockStyleAdapter clockStyleAdapter = clockSettingActivity.themeAdapter;
                // The activity field is set even when themeAdapter is null; the adapter, if
                // present, is updated and redrawn.
                if (clockStyleAdapter != null) {
                    clockStyleAdapter.adaptWallpaper = isChecked;
                    clockStyleAdapter.notifyDataSetChanged();
                }
        }
    }
}
