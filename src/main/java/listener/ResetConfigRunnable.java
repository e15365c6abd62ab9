package listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.welrovan.sidebar.QuaveTroActivity;

/** End-time picker of the eye-protection schedule: saves "H:mm", shows it and re-applies the schedule. */
public final class ResetConfigRunnable implements TimePickerDialog.OnTimeSetListener {
    public final QuaveTroActivity activity;

    public ResetConfigRunnable(QuaveTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        DesktopTextSizeClickListener.saveTime(activity, "pref_eye_protection_end_time", activity.endTimeSwitch, hourOfDay, minute);
    }
}
