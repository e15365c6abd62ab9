/*
 * Seeks the active media session when the user drags the bar, treating progress as seconds: a
 * progress of 90 becomes seekTo(90000) milliseconds. Changes made from code, and the touch start
 * and stop callbacks, do nothing.
 */
package app.callbacks2;

import android.widget.SeekBar;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

public final class SeekBarListener
        implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && ShowBadgeListenerService.getMediaController() != null) {
            ShowBadgeListenerService.getMediaController()
                    .getTransportControls()
                    .seekTo((long) (progress * 1000));
        }
    }
}
