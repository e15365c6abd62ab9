/*
 * Creates plain threads whose names share a prefix and end in a counter starting at 0. The atomic
 * counter gives each thread a distinct number even under concurrent calls.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCounter = new AtomicInteger();

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread t = new Thread(runnable, "myThreadPool thread:" + this.threadCounter.getAndIncrement());
      t.getName();
      return t;
   }
}
