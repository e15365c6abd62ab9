/*
 * Final subclass of SwitchSeekbarBindingBase that forwards three SeekbarContainerView controls and
 * one SwitchMaterial and adds a lock-guarded dirty flag. invalidateAll sets it to 1 and requests a
 * rebind, executeBindings sets it to 0, and hasPendingBindings reports a non-zero value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;

public final class SwitchSeekbarBinding extends SwitchSeekbarBindingBase {

  public SwitchSeekbarBinding(DataBindingComponent bindingComponent, View root, SeekbarContainerView boxParent, SwitchMaterial boxesWebView, SeekbarContainerView checkbox2, SeekbarContainerView checkbox3) {
    super(bindingComponent, root, boxParent, boxesWebView, checkbox2, checkbox3);
  }

  public long dirtyFlags;

  /**
   * Six static entries with values 1 to 6, shared by every instance of this class.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131362325, 1);
    viewIdMap.put(2131362626, 2);
    viewIdMap.put(2131363749, 3);
    viewIdMap.put(2131363690, 4);
    viewIdMap.put(2131361942, 5);
    viewIdMap.put(2131363408, 6);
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
    // Setting the flag before requestRebind means a rebind triggered right away already sees
    // pending work.
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

}
