package queue;

/** A queue of tasks that a worker thread drains in order, waiting on lock while it is empty. */
public final class TaskQueue {
    public final Object lock = new Object();
    public final Pending pending = new Pending();

    /** The queued tasks, from head on. */
    public static final class Pending {
        public TaskNode head;
    }

    public static void runTask(TaskQueue queue, TaskNode node) {
        node.task.run();
    }
}
