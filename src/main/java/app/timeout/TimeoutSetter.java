package app.timeout;

/** Takes a timeout. */
public interface TimeoutSetter {
    void setTimeout(long timeout);
}
