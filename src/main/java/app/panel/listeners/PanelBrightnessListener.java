package app.panel.listeners;

import app.tasks.Cancelable;
import app.tasks.ProgressListener;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * Mode 0 drives the main brightness controls, mode 2 only the detail slider and bar, and any other
 * mode, including 1, only detailSlider.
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
                controlCenterPanel.brightnessSlider.setProgress(i);
                // Rescales the 0–100 value to 0–255 with integer division, e.g. 50 gives 127.
                controlCenterPanel.brightnessBar.setProgress((i * 255) / 100);
                int i2 = controlCenterPanel.brightnessType;
                controlCenterPanel.applyLevel(i2, i);
                return;
            case 2:
                ControlCenterPanel controlCenterPanel2 = panel;
                controlCenterPanel2.detailBrightnessSlider.setProgress(i);
                controlCenterPanel2.brightnessBar.setProgress((i * 255) / 100);
                return;
            default:
                panel.detailSlider.setProgress(i);
                return;
        }
    }

    @Override
    public void cancel() {
        ControlCenterPanel controlCenterPanel = panel;
        // 8 is View.GONE and 0 is View.VISIBLE, so only the brightness detail layout stays shown.
        controlCenterPanel.contentPage.setVisibility(8);
        controlCenterPanel.pageTwo.setVisibility(8);
        controlCenterPanel.pageThree.setVisibility(0);
    }
}
