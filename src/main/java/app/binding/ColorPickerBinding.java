/*
 * Final subclass of ColorPickerBindingBase carrying a dirty flag and a static table of eleven int
 * pairs. invalidateAll sets the flag to 1 under the instance lock and then requests a rebind.
 * executeBindings resets it to 0, and hasPendingBindings returns true while it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;

public final class ColorPickerBinding extends ColorPickerBindingBase {

  public ColorPickerBinding(DataBindingComponent bindingComponent, View root, TextView imageContentView, SwitchMaterial boxesWebView, SeekbarContainerView checkboxNumber, SwitchMaterial preViewWebView, SeekbarContainerView checkbox2, SeekbarContainerView checkbox3, LinearLayout dChecks, SeekbarContainerView checkbox5) {
    super(bindingComponent, root, imageContentView, boxesWebView, checkboxNumber, preViewWebView, checkbox2, checkbox3, dChecks, checkbox5);
  }

  /**
   * Written only as 0 or 1 by these methods; it is public, but the methods here touch it only
   * inside synchronized (this).
   */
  public long dirtyFlags;

  /**
   * One static table for all instances, filled at class load; values run 1 to 11 while the base
   * class holds eight views.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131362325, 1);
    viewIdMap.put(2131362269, 2);
    viewIdMap.put(2131362626, 3);
    viewIdMap.put(2131363749, 4);
    viewIdMap.put(2131364009, 5);
    viewIdMap.put(2131364010, 6);
    viewIdMap.put(2131362983, 7);
    viewIdMap.put(2131363690, 8);
    viewIdMap.put(2131362894, 9);
    viewIdMap.put(2131364549, 10);
    viewIdMap.put(2131363408, 11);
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
