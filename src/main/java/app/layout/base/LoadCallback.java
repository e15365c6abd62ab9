/*
 * Callback reporting a load that completed without a result, or its error.
 */
package app.layout.base;

public interface LoadCallback {
  void onSuccess();

  void onError(Throwable throwable);
}
