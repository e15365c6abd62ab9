/*
 * Final subclass of SeekbarPairBindingBase that forwards one AppCompatSeekBar, two ImageViews and
 * two TextViews, and keeps dirtyFlags. invalidateAll sets it to 1 under the instance lock and then
 * requests a rebind, executeBindings resets it, and hasPendingBindings checks it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.databinding.DataBindingComponent;

public final class SeekbarPairBinding extends SeekbarPairBindingBase {

  public SeekbarPairBinding(DataBindingComponent bindingComponent, View root, AppCompatSeekBar checkboxNumber, ImageView box, ImageView box2, TextView firstNumber, TextView lastNumber) {
    super(bindingComponent, root, checkboxNumber, box, box2, firstNumber, lastNumber);
  }

  public long dirtyFlags;

  /**
   * Five static entries with values 1 to 5, shared across instances.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131363928, 1);
    viewIdMap.put(2131363931, 2);
    viewIdMap.put(2131363932, 3);
    viewIdMap.put(2131363930, 4);
    viewIdMap.put(2131363926, 5);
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
    // Runs outside the lock, so the monitor is not held during scheduling.
    requestRebind();
  }

}
