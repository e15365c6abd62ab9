/*
 * Exposes one shared Scheduler instance, which WorkManagerConfig stores as its scheduler.
 */
package app.work;

public final class DefaultScheduler2 extends Scheduler {
    public static final DefaultScheduler2 instance = new DefaultScheduler2();

}
