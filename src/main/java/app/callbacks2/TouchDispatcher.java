/*
 * Routes touches in one of three ways chosen by mode, with callback cast to what that mode needs.
 * Mode 0 passes them to a NotificationCenterView and consumes them, and mode 1 enables every
 * feedback item of a MainActivity. Any other mode lets the touched view handle the event first,
 * then replays it at the centre of another view.
 */
package app.callbacks2;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.example.feedback_client.MainActivity;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import app.model.FileRecord;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final KeyEvent.Callback callback;

    public TouchDispatcher(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KeyEvent.Callback callback = this.callback;
        switch (this.mode) {
            case 0:
                int state = NotificationCenterView.state;
                ((NotificationCenterView) callback).handleTouchEvent(motionEvent);
                // Returning true consumes the event, so the touched view gets no further handling.
                return true;
            case 1:
                int index = 0;
                while (true) {
                    MainActivity mainActivity = (MainActivity) callback;
                    if (index < mainActivity.feedbackItems.size()) {
                        ((FileRecord) mainActivity.feedbackItems.get(index)).enabled = true;
                        index++;
                    } else {
                        mainActivity.adapter.notifyDataSetChanged();
                        // Returning false leaves the touch to the view's own handling after the
                        // items are enabled and redrawn.
                        return false;
                    }
                }
            default:
                // The touched view sees the event at its real position first; setLocation below
                // changes this same event object, so the order matters.
                view.onTouchEvent(motionEvent);
                // Forward the touch to the centre of the target view
                View targetView = (View) callback;
                // Integer halves: a 201 by 100 view gets the point (100, 50).
                motionEvent.setLocation(targetView.getWidth() / 2, targetView.getHeight() / 2);
                targetView.onTouchEvent(motionEvent);
                return true;
        }
    }
}
