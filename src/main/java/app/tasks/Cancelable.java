/*
 * Declares a single cancel() operation that implementing types provide.
 */
package app.tasks;

public interface Cancelable {
    void cancel();
}
