/*
 * Routes seek bar events from the control-center panel to either brightness or media playback, by
 * mode. Mode 0 mirrors the bar's 0..255 progress as a 0..100 value on two brightness views while
 * dragging, and applies that value through ActivityStateChecker when the touch ends. Other modes
 * act only when the touch ends, seeking the panel's remote controller.
 */
package app.panel.listeners;

import android.widget.SeekBar;

import com.welrovan.controlcenter.ControlCenterPanel;

import state.ActivityStateChecker;

public final class PanelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final ControlCenterPanel panel;

    @SuppressWarnings("unused")
    private void onSeekStart(SeekBar seekBar) {
        switch (mode) {
            default:
        }
    }

    @SuppressWarnings("unused")
    private void onSeekEnd(SeekBar seekBar) {
        switch (mode) {
            default:
        }
    }

    @SuppressWarnings("unused")
    private void onSeekValue(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            default:
        }
    }

    public PanelSeekBarListener(ControlCenterPanel panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Integer division scales 0..255 down to 0..100. For example, progress 128 gives
                // 12800 / 255 = 50, with the remainder dropped.
                panel.brightnessControl.setProgress((progress * 100) / 255);
                panel.brightnessTotal.setProgress((progress * 100) / 255);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            default:
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                // Brightness is written once, on release, using the same 0..100 scaling as the
                // live preview above.
                ActivityStateChecker.setBrightness(panel.appContext, (seekBar.getProgress() * 100) / 255);
                return;
            default:
                // Seek bar range 0..255 is mapped onto the track duration
                if (panel.trackDuration != null && panel.trackDuration != -1L) {
                    // The seek is skipped when trackDuration is null or -1. For example, progress
                    // 51 with trackDuration 200000 seeks to 51 * 200000 / 255 = 40000.
                    panel.remoteController.seekTo((((long) seekBar.getProgress()) * panel.trackDuration) / 255L);
                }
        }
    }
}
