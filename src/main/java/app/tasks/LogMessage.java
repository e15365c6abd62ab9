package app.tasks;

/** A named task whose steps are logged by FeedbackUtils.logRecord. */
public final class LogMessage {
    public final String name;

    public LogMessage(String name) {
        this.name = name;
    }
}
