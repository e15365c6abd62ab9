/*
 * Reacts to content changes in one of three ways chosen by mode. Mode 0 redraws a MultiModeSwitch
 * icon from its getState, and mode 1 posts a ClockHandsTask for a SystemSettingSwitch to the main
 * looper. Any other mode copies the volume of stream 2 into a RingtoneSeekBar.
 */
package app.switches;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import app.core2.ClockHandsTask;
import app.permission.PermissionRequest;
import com.welrovan.os14.switchwidget.util.RingtoneSeekBar;

public final class SettingsObserver extends ContentObserver {
    public final int mode;
    public final Object owner;

    public SettingsObserver(Object owner, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.owner = owner;
    }

    public SettingsObserver(SystemSettingSwitch systemSettingSwitch) {
        // With a null handler, onChange may run on any thread, so mode 1 posts its work to the
        // main looper rather than running it here.
        super(null);
        this.mode = 1;
        this.owner = systemSettingSwitch;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (mode) {
            case 0:
                MultiModeSwitch multiModeSwitch = (MultiModeSwitch) owner;
                int state = multiModeSwitch.getState();
                // Only indexes 0 to 3 have icons; any other value leaves the image unchanged.
                switch (state) {
                    case 0:
                        multiModeSwitch.imageView.setImageResource(multiModeSwitch.iconResIds[0]);
                        return;
                    case 1:
                        multiModeSwitch.imageView.setImageResource(multiModeSwitch.iconResIds[1]);
                        return;
                    case 2:
                        multiModeSwitch.imageView.setImageResource(multiModeSwitch.iconResIds[2]);
                        return;
                    case 3:
                        multiModeSwitch.imageView.setImageResource(multiModeSwitch.iconResIds[3]);
                        return;
                }
                return;
            case 1:
                super.onChange(selfChange);
                PermissionRequest systemSettingSwitch = (SystemSettingSwitch) owner;
                Looper mainLooper = systemSettingSwitch.activity.getMainLooper();
                new Handler(mainLooper).post(new ClockHandsTask(systemSettingSwitch, 1));
                return;
            default:
                RingtoneSeekBar ringtoneSeekBar = (RingtoneSeekBar) owner;
                int streamVolume = ringtoneSeekBar.audioManager.getStreamVolume(2);
                // The raw volume becomes the progress with no scaling.
                ringtoneSeekBar.seekBar.setProgress(streamVolume);
                return;
        }
    }
}
