package app.work;

/**
 * The clock of the work environment: WorkManagerConfig is given one and keeps DEFAULT, the job converter
 * and the delayed-work tracker are given one.
 */
public class TaskRunner {
    public static final TaskRunner DEFAULT = new TaskRunner();
}
