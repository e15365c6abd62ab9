/*
 * Describes a tile: layout resource, thumbnail binding, title and active state.
 */
package app.layout.base;

import android.view.View;

public interface Tile {
  int getLayoutResId();

  void bindThumbnailTile(View view);

  boolean isActive(OptionContext context);

  String getTitle();
}
