/*
 * Declares one no-argument method, onFinished, for callers to implement.
 */
package app.launcher.ui;

public interface ResultCallback {

  void onFinished();
}
