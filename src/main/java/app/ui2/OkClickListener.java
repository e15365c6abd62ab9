/*
 * Names each thread from a counter shared by this factory, so threads read executor-1, executor-2
 * and so on. Each thread runs one step below normal priority, which is 4.
 */
package app.ui2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The shared executor's thread factory (mode 2): numbered background threads. */
public final class OkClickListener implements ThreadFactory {
    final int mode;
    private final AtomicInteger count = new AtomicInteger();

    public OkClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "executor-" + count.incrementAndGet());
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
    }
}
