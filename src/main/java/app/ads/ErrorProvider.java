/*
 * Exposes one accessor, getError, returning a Throwable from the implementation.
 */
package app.ads;

public interface ErrorProvider {
    Throwable getError();
}
