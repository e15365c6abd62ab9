/*
 * Thread whose run behavior is chosen by mode, with target holding the object that mode works on.
 * Mode 0 cancels every grouped notification of a TintViewHolder's adapter, and mode 1 runs a
 * wrapped Runnable at a changed priority with an optional network ban. Mode 2 sends a payload on a
 * timer while a feedback service runs, and any other mode drains a TaskQueue one task at a time
 * until interrupted. Each mode casts target to its own type, so pairing a mode with the wrong
 * target throws on the new thread.
 */
package app.callbacks2;

import android.os.StrictMode;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import app.iconconfig.AppDataStore;
import app.tasks.DispatchTask;
import app.ui.ActionClickListener;
import executor.StrictTask;
import queue.TaskNode;
import queue.TaskQueue;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

public final class WorkerThread extends Thread {
    public final Object target;
    public final int mode;

    public WorkerThread(
            Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public WorkerThread(StrictTask strictTask, Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 1;
        this.target = strictTask;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    ActionClickListener listener = (ActionClickListener) target;
                    // The first constructor supplies no Runnable, so this super.run() does nothing
                    // before the cancel loop.
                    super.run();
                    try {
                        Iterator iterator = ((TintViewHolder) listener.target).adapter.groupedNotifications.iterator();
                        while (iterator.hasNext()) {
                            for (StatusBarNotification statusBarNotification : (ArrayList<StatusBarNotification>) ((NotificationGroup) iterator.next()).items) {
                                // Each notification is cancelled by key only while the service
                                // instance exists; a failure partway skips the rest, but the list
                                // is still cleared below.
                                NotificationListenerService myService = ShowBadgeListenerService.myService;
                                if (myService != null) {
                                    myService.cancelNotification(statusBarNotification.getKey());
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    ((TintViewHolder) listener.target).adapter.groupedNotifications.clear();
                    ((TintViewHolder) listener.target).adapter.handler.post(new DispatchTask(this, 3));
                    return;
                }
            case 1:
                // The priority and StrictMode settings apply to this thread only; with
                // preventNetwork set, any network access on it kills the process through
                // penaltyDeath.
                android.os.Process.setThreadPriority(9);
                if (((StrictTask) target).preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                    return;
                } catch (Throwable th) {
                    // Throwables from the task are caught so the thread ends quietly, and they are
                    // logged only when the tag is loggable at error level.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                        return;
                    }
                    return;
                }
            case 2:
                while (true) {
                    GetFeedBackService getFeedBackService = (GetFeedBackService) target;
                    // running is read once per pass, so clearing it ends the loop only after the
                    // current sleep finishes.
                    if (getFeedBackService.running) {
                        try {
                            getFeedBackService.preferences = getFeedBackService.getSharedPreferences("cache", 0);
                            try {
                                getFeedBackService.payload.put("uid", AppDataStore.Companion.getUid(getFeedBackService.getApplicationContext()));
                                getFeedBackService.payload.put("product_name", MainActivity.productName);
                                // time comes from the cache preferences and is 0 when never
                                // stored; a JSON error skips the remaining puts, but the payload
                                // is still sent.
                                getFeedBackService.payload.put("time", getFeedBackService.preferences.getLong("time", 0L));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            getFeedBackService.sendMessage(2, getFeedBackService.payload.toString());
                            // An interrupt during the sleep is printed and the loop goes on.
                            Thread.sleep(getFeedBackService.interval);
                        } catch (InterruptedException e4) {
                            e4.printStackTrace();
                        }
                    } else {
                        return;
                    }
                }
            default:
                try {
                    // An interrupt ends the loop either between tasks or while the thread waits on
                    // an empty queue.
                    while (!isInterrupted()) {
                        TaskQueue serialExecutor;
                        TaskNode taskNode;
                        // The head is taken under the queue's lock, but the task runs after the
                        // lock is released, so producers can add tasks while one executes. A
                        // producer must notify on this lock after linking a node, or the thread
                        // stays in wait.
                        synchronized (((TaskQueue) target).lock) {
                            // Blocks until a queued task can be taken from the head.
                            while (true) {
                                serialExecutor = (TaskQueue) target;
                                TaskQueue.Pending reporter = serialExecutor.pending;
                                taskNode = reporter.head;
                                if (taskNode != null) {
                                    reporter.head = taskNode.next;
                                }
                                if (taskNode != null) {
                                    break;
                                }
                                serialExecutor.lock.wait();
                            }
                        }
                        TaskQueue.runTask(serialExecutor, taskNode);
                    }
                    return;
                } catch (InterruptedException ex) {
                    return;
                }
        }
    }
}
