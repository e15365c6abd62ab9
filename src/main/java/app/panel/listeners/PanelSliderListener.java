/*
 * Routes slider value changes from the control panel either to an audio stream level or to the
 * brightness slider. Its cancel switches the panel to its second page.
 */
package app.panel.listeners;

import android.media.AudioManager;
import android.view.View;

import app.tasks.Cancelable;
import app.tasks.ProgressListener;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * Mode 0 applies the value to the ringtone stream, mode 1 to the alarm stream, and any other mode moves the
 * main slider and notifies the panel. cancel() ignores mode.
 */
public final class PanelSliderListener implements ProgressListener, Cancelable {
    public final ControlCenterPanel panel;
    public final int mode;

    public PanelSliderListener(ControlCenterPanel panel, int i) {
        this.mode = i;
        this.panel = panel;
    }

    @Override
    public void onValueChanged(int i) {
        switch (this.mode) {
            case 0:
                ControlCenterPanel controlCenterPanel = panel;
                // The raw slider value is passed unchanged to applyLevel as the level for the
                // stream.
                controlCenterPanel.applyLevel(AudioManager.STREAM_RING, i);
                return;
            case 1:
                ControlCenterPanel controlCenterPanel2 = panel;
                controlCenterPanel2.applyLevel(AudioManager.STREAM_ALARM, i);
                return;
            default:
                ControlCenterPanel controlCenterPanel3 = panel;
                controlCenterPanel3.brightnessControl.setProgress(i);
                // updateBrightnessIcon receives the same value that was just set on
                // brightnessControl.
                ControlCenterPanel.updateBrightnessIcon(controlCenterPanel3, i);
                return;
        }
    }

    /**
     * Leaves pageTwo as the only visible page by hiding the content page and pageThree.
     */
    @Override
    public void cancel() {
        ControlCenterPanel controlCenterPanel = panel;
        controlCenterPanel.contentPage.setVisibility(View.GONE);
        controlCenterPanel.pageTwo.setVisibility(View.VISIBLE);
        controlCenterPanel.pageThree.setVisibility(View.GONE);
    }
}
