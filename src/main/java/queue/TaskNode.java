package queue;

/** One queued task of a {@link TaskQueue}, linked to the next. */
public final class TaskNode {
    public TaskNode next;
    public final Runnable task;

    public TaskNode(Runnable task) {
        this.task = task;
    }
}
