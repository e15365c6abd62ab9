/*
 * Runs one of three background jobs picked by mode, with target cast to the type that mode
 * expects. Mode 0 waits once for the badge listener service and, if the service then exists, hands
 * work to the shared executor. Mode 1 sends a feedback service's text as a result. Any other mode
 * packs and uploads a MainActivity's pending files and reports the outcome to that activity's
 * handler.
 */
package app.callbacks2;

import android.os.Message;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import app.executor.ExecutorHolder;

public final class BackgroundTaskThread extends Thread {
    /**
     * Picks the branch of run(); target must be of the type that branch casts to, or run() throws
     * ClassCastException.
     */
    public final int mode;
    public final Object target;

    public BackgroundTaskThread(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                super.run();
                // Give the listener service a moment to connect
                if (ShowBadgeListenerService.myService == null) {
                    try {
                        // A single fixed wait of five seconds, not a poll; an interrupt is
                        // swallowed and the check below simply runs early.
                        Thread.sleep(5000L);
                    } catch (Exception ignored) {
                    }
                }
                if (ShowBadgeListenerService.myService != null) {
                    ExecutorHolder.execute(new androidx.activity.d_2(this, 10));
                    // If the service is still null after the wait, nothing is scheduled and the
                    // thread ends.
                    return;
                }
                return;
            case 1:
                GetFeedBackService getFeedBackService = (GetFeedBackService) this.target;
                getFeedBackService.sendResult(1, getFeedBackService.feedbackText.toString());
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Message message = new Message();
                try {
                    if (MainActivity.uploadFiles(MainActivity.packFiles(mainActivity.pendingFiles))) {
                        // 100 reports a successful upload and 200 a failed or thrown one; the
                        // handler tells them apart by what.
                        message.what = 100;
                    } else {
                        message.what = 200;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 200;
                } finally {
                    // The list is emptied even after a failure, so the same files are not sent
                    // again by the next run.
                    mainActivity.pendingFiles.clear();
                }
                mainActivity.handler.sendMessage(message);
                return;
        }
    }
}
