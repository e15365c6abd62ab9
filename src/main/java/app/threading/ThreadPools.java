/*
 * Holds one shared executor with 5 core threads, a maximum of 50, 5-second idle timeout for extra
 * threads and a 300-task queue. When it is full, the oldest queued task is discarded.
 */
package app.threading;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
   public static final ThreadPoolExecutor POOL =
      new ThreadPoolExecutor(5, 50, 5L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(300),
         new NamedThreadFactory(), new ThreadPoolDiscardPolicy());
}
