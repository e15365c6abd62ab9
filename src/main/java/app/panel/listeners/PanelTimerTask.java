/*
 * TimerTask.run executes on the Timer's background thread, so this task only hands work to
 * handlers, and mode picks the receiver. Mode 0 sends a message with what set to 0 to the
 * control-center panel's messageHandler. Other modes end a drag grid's edge scroll and post a
 * follow-up DispatchRunnable to that grid's handler.
 */
package app.panel.listeners;

import android.os.Message;
import android.view.ViewGroup;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.switchwidget.util.DraggableGridView;

import app.launcher.ui.DispatchRunnable;

import java.util.TimerTask;

public final class PanelTimerTask extends TimerTask {
    public final int mode;
    public final ViewGroup panelView;

    public PanelTimerTask(ViewGroup panelView, int mode) {
        this.mode = mode;
        this.panelView = panelView;
    }

    public final void run() {
            switch (mode) {
                case 0:
                    Message message = new Message();
                    message.what = 0;
                    ((ControlCenterPanel) panelView).messageHandler.sendMessage(message);
                    return;
                default:
                    DraggableGridView draggableGridView = (DraggableGridView) panelView;
                    if (draggableGridView.edgeScrolling) {
                        // The flag is cleared before posting, so each time edgeScrolling is set,
                        // at most one runnable is posted.
                        draggableGridView.edgeScrolling = false;
                        draggableGridView.handler.post(new DispatchRunnable(this, 9));
                    }
            }
    }
}
