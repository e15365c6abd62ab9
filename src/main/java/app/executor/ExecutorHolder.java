/*
 * Runs tasks on one shared ThreadPoolExecutor created in the static initializer.
 */
package app.executor;

import app.ui2.CheckedChangeListener;
import app.ui2.OkClickListener;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
    public static final ThreadPoolExecutor EXECUTOR;

    static {
        ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(30);
        OkClickListener rejectionHandler = new OkClickListener(2);
        // Keeps 5 core threads and grows to at most 100 once the 30-slot queue is full; idle extra
        // threads end after 10 seconds. The sixth argument is the thread factory and the seventh
        // is the rejection handler.
        EXECUTOR = new ThreadPoolExecutor(5, 100, 10, TimeUnit.SECONDS, queue, rejectionHandler, new CheckedChangeListener());
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
