/*
 * Runs tasks on the thread of a given looper, mainly the main thread. LooperExecutor runs a task
 * at once when the caller is already on that thread, and otherwise posts it through a Handler. It
 * cannot be shut down: the shutdown and wait methods throw.
 */
package com.welrovan.os14.launcher.util;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** The launcher's executors. */
public final class Executors {
    /** Runs tasks on the main thread: at once when called there, else posted to it. */
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    public static final class LooperExecutor extends AbstractExecutorService {
        private final Handler mHandler;

        public LooperExecutor(Looper looper) {
            mHandler = new Handler(looper);
        }

        @Override
        public void execute(Runnable r) {
            // Comparing loopers decides the path: a caller on this looper's thread has the task
            // run before execute returns, while any other caller only queues it.
            if (mHandler.getLooper() == Looper.myLooper()) r.run();
            else mHandler.post(r);
        }

        @Override public void shutdown() { throw new UnsupportedOperationException(); }
        @Override public List<Runnable> shutdownNow() { throw new UnsupportedOperationException(); }
        /**
         * This always returns false, which fits shutdown throwing, so new tasks are always
         * accepted.
         */
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { throw new UnsupportedOperationException(); }
    }

    private Executors() {
    }
}
