/*
 * Source whose single load method returns a Guava ListenableFuture.
 */
package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSource {

  ListenableFuture load();
}
