/*
 * Runs panel layout and animation work selected by mode. Mode 0 sizes the hint divider to the hint
 * text, and every other mode scales the music play button back to full size.
 */
package app.panel.listeners;

import android.view.ViewGroup;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelResizeTask implements Runnable {
    public final ControlCenterPanel panel;
    public final int mode;

    public PanelResizeTask(ControlCenterPanel panel, int i) {
        this.mode = i;
        this.panel = panel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Give the target view the measured width of the source view
                ControlCenterPanel controlCenterPanel = panel;
                // measure(0, 0) passes unspecified specs, so the text reports its natural width,
                // which the divider then copies.
                controlCenterPanel.hintText.measure(0, 0);
                int measuredWidth = controlCenterPanel.hintText.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = controlCenterPanel.hintDivider.getLayoutParams();
                layoutParams.width = measuredWidth;
                controlCenterPanel.hintDivider.setLayoutParams(layoutParams);
                return;
            case 1:
                // Restores scale 1.0 on both axes over 100 ms; the default branch does the same.
                panel.musicControl.playButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                return;
            default:
                panel.musicControl.playButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                return;
        }
    }
}
