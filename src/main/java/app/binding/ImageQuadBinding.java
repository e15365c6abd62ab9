/*
 * Final subclass of ImageQuadBindingBase that forwards four ImageViews and adds a dirty flag and a
 * static table. The flag goes to 1 in invalidateAll before requestRebind and back to 0 in
 * executeBindings, all under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class ImageQuadBinding extends ImageQuadBindingBase {

  public ImageQuadBinding(DataBindingComponent bindingComponent, View root, ImageView box,
      ImageView imageContent, ImageView commit, ImageView layoutForm) {
    super(bindingComponent, root, box, imageContent, commit, layoutForm);
  }

  public long dirtyFlags;

  /**
   * Four static entries with values 1 to 4, one table for every instance.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131363036, 1);
    viewIdMap.put(2131363933, 2);
    viewIdMap.put(2131362491, 3);
    viewIdMap.put(2131361911, 4);
  }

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
