package app.timing;

/** A source of time stamps. */
public interface TimestampSource {
    long getTimestamp();
}
