/*
 * Callback interface whose one no-argument method signals that a piece of work has finished.
 */
package app.common;

public interface CompletionListener {

    void onComplete();
}
