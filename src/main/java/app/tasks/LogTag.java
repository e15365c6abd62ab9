package app.tasks;

/** The queue a logged task runs on. */
public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
