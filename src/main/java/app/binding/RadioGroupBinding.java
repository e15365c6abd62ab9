/*
 * Final subclass of RadioGroupBindingBase that forwards a LinearLayout, a Button and a RadioGroup.
 * It keeps a lock-guarded dirty flag that executeBindings clears and invalidateAll sets before
 * requestRebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

public final class RadioGroupBinding extends RadioGroupBindingBase {

  public RadioGroupBinding(DataBindingComponent bindingComponent, View root, LinearLayout boxParent, Button checkText, RadioGroup checkboxesRG) {
    super(bindingComponent, root, boxParent, checkText, checkboxesRG);
  }

  public long dirtyFlags;

  /**
   * Values here start at 2, so no key maps to 1; SparseIntArray.get on a key absent from the table
   * returns 0 by default.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131362812, 2);
    viewIdMap.put(2131362715, 3);
    viewIdMap.put(2131364152, 4);
    viewIdMap.put(2131362334, 5);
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
