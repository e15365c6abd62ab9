package app.ui2;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** The shared executor's handler for a task that finds the pool and its queue full: the caller runs it. */
public final class CheckedChangeListener implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (!executor.isShutdown()) r.run();
    }
}
