package task;

import android.os.Handler;
import android.os.HandlerThread;

/** The app's background handler: posted work runs in order on one worker thread, off the UI thread. */
public final class TaskHandler extends Handler {
    private static TaskHandler sInstance;

    private TaskHandler(HandlerThread thread) {
        super(thread.getLooper());
    }

    public static synchronized TaskHandler getInstance() {
        if (sInstance == null) {
            HandlerThread thread = new HandlerThread("TaskHandler");
            thread.start();
            sInstance = new TaskHandler(thread);
        }
        return sInstance;
    }
}
