/*
 * Handles the result of the start-time dialog. saveTime takes the preference key and the row as
 * arguments, so the same steps can serve other time settings of that screen.
 */
package listener;

import android.app.TimePickerDialog;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.welrovan.sidebar.QuaveTroActivity;
import com.welrovan.sidebar.view.SwitchView;

/** Start-time picker of the eye-protection schedule: saves "H:mm", shows it and re-applies the schedule. */
public final class DesktopTextSizeClickListener implements TimePickerDialog.OnTimeSetListener {
    public final QuaveTroActivity activity;

    public DesktopTextSizeClickListener(QuaveTroActivity activity) {
        this.activity = activity;
    }

    static void saveTime(QuaveTroActivity activity, String key, SwitchView row, int hourOfDay, int minute) {
        // Minutes are zero-padded and hours are not: 7 and 5 become "7:05", while 14 and 30 become
        // "14:30".
        String time = hourOfDay + ":" + (minute < 10 ? "0" : "") + minute;
        // commit finishes the write before the row and the overlay are updated.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, time).commit();
        row.setTime(time);
        activity.refreshOverlay();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        saveTime(activity, "pref_eye_protection_start_time", activity.startTimeSwitch, hourOfDay, minute);
    }
}
