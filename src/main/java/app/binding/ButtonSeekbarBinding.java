/*
 * Final subclass of ButtonSeekbarBindingBase that adds a pending-rebind flag and a static int
 * table. invalidateAll raises the flag and then calls requestRebind, hasPendingBindings reports
 * whether it is raised, and executeBindings lowers it. Each of these reads or writes the flag
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;

public final class ButtonSeekbarBinding extends ButtonSeekbarBindingBase {

  public ButtonSeekbarBinding(DataBindingComponent bindingComponent, View root, SeekbarContainerView boxParent, Button checkText, TextView box, SeekbarContainerView checkbox2, SeekbarContainerView checkbox3, SeekbarContainerView checkbox4, SeekbarContainerView checkbox5, SeekbarContainerView checkbox6) {
    super(bindingComponent, root, boxParent, checkText, box, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6);
  }

  /**
   * Only 0 and 1 are written here; 1 lasts from invalidateAll until the next executeBindings.
   */
  public long dirtyFlags;

  /**
   * Static, so every instance shares one table, filled once at class load with keys mapped to 1
   * through 10.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131364468, 1);
    viewIdMap.put(2131362953, 2);
    viewIdMap.put(2131362191, 3);
    viewIdMap.put(2131363749, 4);
    viewIdMap.put(2131361942, 5);
    viewIdMap.put(2131363819, 6);
    viewIdMap.put(2131363393, 7);
    viewIdMap.put(2131363394, 8);
    viewIdMap.put(2131364397, 9);
    viewIdMap.put(2131364396, 10);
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
