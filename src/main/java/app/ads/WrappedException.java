/*
 * Unchecked exception that wraps a cause, with or without its own message.
 */
package app.ads;

public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException(Throwable cause) { super(cause); }
}
