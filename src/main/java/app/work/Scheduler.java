package app.work;

/** The dispatcher that runs the work environment's tasks (DefaultScheduler2 is the shared one). */
public abstract class Scheduler {
}
