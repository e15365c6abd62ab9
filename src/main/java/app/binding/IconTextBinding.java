/*
 * Final binding that extends SeekbarTextBindingBase, passing its ImageView and TextView straight
 * up, and tracks pending work in dirtyFlags. invalidateAll sets it to 1 then requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class IconTextBinding extends SeekbarTextBindingBase {

  public IconTextBinding(DataBindingComponent bindingComponent, View root, ImageView box, TextView checkbox2) {
    super(bindingComponent, root, box, checkbox2);
  }

  public long dirtyFlags;

  /**
   * Two static entries, with keys mapped to 1 and 2, shared by all instances.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131362918, 1);
    viewIdMap.put(2131363307, 2);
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
