/*
 * Final subclass of SeekbarSwitchBindingBase that forwards four SeekbarContainerView controls and
 * one SwitchMaterial, then tracks pending rebind work. invalidateAll sets dirtyFlags to 1 and
 * calls requestRebind once the lock is released. hasPendingBindings reports the flag, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;

public final class SeekbarSwitchBinding extends SeekbarSwitchBindingBase {

  public SeekbarSwitchBinding(DataBindingComponent bindingComponent, View root, SeekbarContainerView boxParent, SwitchMaterial boxesWebView, SeekbarContainerView checkbox2, SeekbarContainerView checkbox3, SeekbarContainerView checkbox4) {
    super(bindingComponent, root, boxParent, boxesWebView, checkbox2, checkbox3, checkbox4);
  }

  public long dirtyFlags;

  /**
   * Seven static entries with values 1 to 7; the table is filled once and is not tied to any
   * instance.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131362325, 1);
    viewIdMap.put(2131362626, 2);
    viewIdMap.put(2131363749, 3);
    viewIdMap.put(2131363819, 4);
    viewIdMap.put(2131361942, 5);
    viewIdMap.put(2131363393, 6);
    viewIdMap.put(2131363394, 7);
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
      // Synchronizing on the same monitor as invalidateAll makes its write visible here.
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
