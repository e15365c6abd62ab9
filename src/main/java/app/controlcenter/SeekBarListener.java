/*
 * Applies the control-center button's vertical position or width from a seek bar in the button
 * settings screen. Each progress change is first saved in the "pref_control_center_prefernce"
 * preferences, so it is kept even when the service or its panel does not exist. The panel's window
 * layout is recomputed and updated at once only when both exist. The panel's layout params are
 * cast to WindowManager.LayoutParams, so the panel must be a view added through the WindowManager.
 */
package app.controlcenter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.SeekBar;

import settings.ControlCenterButtonSetting;

import app.ui2.UiUtils;

public final class SeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    // 0 adjusts the vertical position, anything else the width
    public final int type;

    public final ControlCenterButtonSetting setting;

    public SeekBarListener(ControlCenterButtonSetting controlCenterButtonSetting, int type) {
        this.type = type;
        this.setting = controlCenterButtonSetting;
    }

    private void onBarMoved(android.widget.SeekBar seekBar) {
    }

    private void onBarReleased(android.widget.SeekBar seekBar) {
    }

    private void onBarPressed(android.widget.SeekBar seekBar) {
    }

    private void onBarHovered(android.widget.SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isSeekBarMoved) {
        switch (type) {
            case 0:
                setting.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).edit().putInt("pref_control_center_button_y_progress", progress).commit();

                if (setting.service != null) {
                    if (setting.service.panel != null) {
                        WindowManager wm = (WindowManager) setting.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics metrics = new DisplayMetrics();
                        android.view.Display display = wm.getDefaultDisplay();
                        display.getMetrics(metrics);
                        WindowManager.LayoutParams params = (WindowManager.LayoutParams) setting.service.panel.getLayoutParams();
                        // Treats progress as a percentage of the room left after the panel and
                        // status bar, multiplying before the integer division. A 2000 px screen, a
                        // 300 px panel and a 100 px status bar give 1600 * 50 / 100 = 800 at
                        // progress 50.
                        params.y = (metrics.heightPixels - params.height - UiUtils.getStatusBarHeight(setting)) * progress / 100;
                        // A failed layout update is printed and ignored; the saved progress stays.
                        try {
                            wm.updateViewLayout(setting.service.panel, params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            default:
                setting.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).edit().putInt("pref_control_center_button_width_progress", progress).commit();
                if (setting.service != null) {
                    if (setting.service.panel != null) {
                        android.view.ViewManager wm = (WindowManager) setting.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        WindowManager.LayoutParams params = (WindowManager.LayoutParams) setting.service.panel.getLayoutParams();
                        // Width grows from 25 dp at progress 0 to a third more at 100, truncated
                        // to whole pixels. At 3 px per dp, 75 px becomes 75 * (1 + 1/3) = 100 px
                        // at progress 100.
                        params.width = (int) (UiUtils.dpToPx(25, setting.getResources().getDisplayMetrics()) * (1 + ((progress / 100.0f) / 3)));
                        try {
                            wm.updateViewLayout(setting.service.panel, params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
