package app.ui2;

import app.launcher.task.BackgroundExecutors;

/** Runs work off the main thread, one task at a time in submission order, on the launcher's background thread. */
public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        BackgroundExecutors.BACKGROUND_EXECUTOR.execute(task);
    }

    public static void runTask(Runnable task) {
        execute(task);
    }
}
