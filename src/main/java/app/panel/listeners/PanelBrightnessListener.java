package app.panel.listeners;

import android.media.AudioManager;
import android.view.View;

import app.tasks.Cancelable;
import app.tasks.ProgressListener;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * Mode 0 (the media volume slider) moves the control bar's volume slider and sets the music volume,
 * mode 2 (the bar's volume slider) moves the media slider and sets the music volume (the panel has
 * no 0..255 volume level bar), and any other mode, including 1, only the brightness detail slider.
 */
public final class PanelBrightnessListener implements ProgressListener, Cancelable {
    public final ControlCenterPanel panel;
    public final int mode;

    public PanelBrightnessListener(ControlCenterPanel panel, int i) {
        this.mode = i;
        this.panel = panel;
    }

    @Override
    public void onValueChanged(int i) {
        switch (this.mode) {
            case 0:
                ControlCenterPanel controlCenterPanel = panel;
                controlCenterPanel.volumeControl.setProgress(i);
                controlCenterPanel.applyLevel(AudioManager.STREAM_MUSIC, i);
                return;
            case 2:
                ControlCenterPanel controlCenterPanel2 = panel;
                controlCenterPanel2.mediaVolumeControl.setProgress(i);
                controlCenterPanel2.applyLevel(AudioManager.STREAM_MUSIC, i);
                return;
            default:
                panel.brightnessTotal.setProgress(i);
                return;
        }
    }

    @Override
    public void cancel() {
        ControlCenterPanel controlCenterPanel = panel;
        // Only the brightness detail layout stays shown.
        controlCenterPanel.contentPage.setVisibility(View.GONE);
        controlCenterPanel.pageTwo.setVisibility(View.GONE);
        controlCenterPanel.pageThree.setVisibility(View.VISIBLE);
    }
}
