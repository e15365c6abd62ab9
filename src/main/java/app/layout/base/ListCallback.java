/*
 * Callback reporting a loaded raw item list or a load error.
 */
package app.layout.base;

import java.util.List;

public interface ListCallback {
  void onItemsLoaded(List items);

  void onError(Throwable throwable);
}
