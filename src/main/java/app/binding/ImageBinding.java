/*
 * Final subclass of ImageBindingBase that forwards its single ImageView and keeps a lock-guarded
 * dirty flag. invalidateAll sets the flag to 1 before requestRebind, and executeBindings clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class ImageBinding extends ImageBindingBase {

  /**
   * Static two-entry table; one key also appears in IconTextBinding's table, but each class has
   * its own SparseIntArray, so the two do not collide.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131362918, 1);
    viewIdMap.put(2131363079, 2);
  }

  public ImageBinding(DataBindingComponent bindingComponent, View root, ImageView image) {
    super(bindingComponent, root, image);
  }

  public long dirtyFlags;
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }


}
