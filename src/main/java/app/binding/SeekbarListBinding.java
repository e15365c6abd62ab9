/*
 * Final subclass of SeekbarListBindingBase that forwards ten views and adds rebind bookkeeping:
 * six SeekbarContainerView controls, two TextViews, a LinearLayout and an AppCompatSpinner.
 * invalidateAll writes 1 to dirtyFlags then calls requestRebind, executeBindings writes 0, and
 * hasPendingBindings reports a non-zero value. Each access takes the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;

public final class SeekbarListBinding extends SeekbarListBindingBase {

  public SeekbarListBinding(DataBindingComponent bindingComponent, View root, SeekbarContainerView boxParent, TextView imageContentView, TextView box, SeekbarContainerView checkbox3, SeekbarContainerView checkbox4, SeekbarContainerView checkbox5, SeekbarContainerView checkbox6, SeekbarContainerView checkbox7, LinearLayout black_view, AppCompatSpinner checkBoxKeepSleep) {
    super(bindingComponent, root, boxParent, imageContentView, box, checkbox3, checkbox4, checkbox5, checkbox6, checkbox7, black_view, checkBoxKeepSleep);
  }

  /**
   * Holds only 0 or 1 as written by the methods below.
   */
  public long dirtyFlags;

  /**
   * Eleven static entries with values 1 to 11, built once when the class loads and shared by every
   * instance.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131362325, 1);
    viewIdMap.put(2131362273, 2);
    viewIdMap.put(2131362274, 3);
    viewIdMap.put(2131364161, 4);
    viewIdMap.put(2131363749, 5);
    viewIdMap.put(2131361943, 6);
    viewIdMap.put(2131363542, 7);
    viewIdMap.put(2131363543, 8);
    viewIdMap.put(2131363691, 9);
    viewIdMap.put(2131363253, 10);
    viewIdMap.put(2131363255, 11);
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
    // Setting the flag before requestRebind means any rebind it triggers already sees pending
    // work.
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

}
