package app.locks;

import app.launcher.task.SharedHolder;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Exclusive access to one database file: a lock shared by all threads of this process for the path,
 * and, when asked, a file lock (on path + ".lck") across processes, taken with processLock.lockFile().
 */
public final class ExclusiveLock {
    private static final HashMap<String, ReentrantLock> THREAD_LOCKS = new HashMap<>();
    public final ReentrantLock threadLock;
    public final SharedHolder processLock;

    public ExclusiveLock(String path, boolean processLock) {
        synchronized (THREAD_LOCKS) {
            ReentrantLock lock = THREAD_LOCKS.get(path);
            if (lock == null) THREAD_LOCKS.put(path, lock = new ReentrantLock());
            this.threadLock = lock;
        }
        this.processLock = processLock ? new SharedHolder((Object) (path + ".lck"), (Object) null) : null;
    }
}
