package app.results;

/** Receives result codes (with their data) to log them. */
public interface ResultLogger {
    void logResultCode(int resultCode, java.io.Serializable resultObject);
}
