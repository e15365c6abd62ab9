/*
 * Handles touches on panel views, chosen by mode. Modes 0 and 1 call requestWriteSettings on touch
 * down, and other modes reset the panel pages.
 */
package app.panel.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelTouchListener implements View.OnTouchListener {
    public final ControlCenterPanel panel;
    public final int mode;

    public PanelTouchListener(ControlCenterPanel panel, int i) {
        this.mode = i;
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ControlCenterPanel controlCenterPanel = this.panel;
        switch (this.mode) {
            case 0:
                // Other actions return false and are not consumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // requestWriteSettings decides whether the down event is consumed.
                    return ControlCenterPanel.requestWriteSettings(controlCenterPanel);
                }
                return false;
            case 1:
                // Same behaviour as mode 0.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    return ControlCenterPanel.requestWriteSettings(controlCenterPanel);
                }
                return false;
            default:
                // Every event is consumed, but only ACTION_DOWN triggers resetPages; moves and ups
                // do nothing further.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    controlCenterPanel.resetPages();
                }
                return true;
        }
    }
}
