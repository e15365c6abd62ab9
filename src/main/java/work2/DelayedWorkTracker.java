/*
 * Holds a scheduler, a dispatcher and a task runner together with a pending-task map that starts
 * empty. The static block runs the logger tag setup once, when the class loads.
 */
package work2;

import launcher.dispatch.ActionDispatcher;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import app.work.TaskRunner;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int TAG = 0;
    public final ActionDispatcher clock;
    public final RunnableScheduler config;
    public final HashMap pendingTasks;
    public final TaskRunner taskRunner;

    static {
        Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(RunnableScheduler runnableScheduler,
                              ActionDispatcher actionDispatcher, TaskRunner timer) {
        this.config = runnableScheduler;
        this.clock = actionDispatcher;
        this.taskRunner = timer;
        // A new raw map is created for each tracker, so trackers do not share pending entries.
        this.pendingTasks = new HashMap<>();
    }
}
