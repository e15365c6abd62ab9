/*
 * Turns touches on the control-center handle into a broadcast that asks to open the control
 * center. The broadcast is limited to this package and named after the package plus
 * ".service_open_control_center". A horizontal drag beyond 80 pixels opens it mid-gesture, and a
 * tap opens it on release when touch-to-open is on. The panel's openArmed flag keeps each gesture
 * to at most one broadcast.
 */
package app.controlcenter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import services.ControlCenterService;

public final class PanelTouchListener implements android.view.View.OnTouchListener {
    public final ControlCenterPanel2 panel;

    public final services.ControlCenterService service;

    public PanelTouchListener(ControlCenterPanel2 panel, services.ControlCenterService service) {
        this.panel = panel;
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The service itself serves as the Context for the preferences and the broadcast.
        final Context context = service;

        if (!panel.touchEnabled)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                panel.touchStartX = event.getX();
                event.getY();
                panel.openArmed = true;
                // Returning true on down claims the gesture, so the following move and up events
                // reach this listener.
                return true;

            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - panel.touchStartX;
                event.getY();

                // Only horizontal distance counts, and its sign is ignored. Starting at x 10,
                // reaching x 95 gives 85 and opens; x 90 gives exactly 80 and does not.
                if (Math.abs(deltaX) > 80 && panel.openArmed) {
                    if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_vibration", true)) {
                        view.setHapticFeedbackEnabled(true);
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    Intent intent = new Intent(context.getPackageName() + ".service_open_control_center");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    // Disarming here stops later moves and the release from sending a second
                    // broadcast.
                    panel.openArmed = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_touch_to_open", true) && panel.openArmed) {
                    if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_vibration", true)) {
                        view.setHapticFeedbackEnabled(true);
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    Intent intent = new Intent(context.getPackageName() + ".service_open_control_center");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
        }
        return false;
    }
}
