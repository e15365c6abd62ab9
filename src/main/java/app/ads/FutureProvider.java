/*
 * AsyncSignalProvider that also exposes its signals as a Guava ListenableFuture.
 */
package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider extends AsyncSignalProvider {

  ListenableFuture getFutureSignals();
}
