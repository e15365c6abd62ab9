/*
 * Final binding that extends MainSettingsBaseBinding, forwarding the root and fourteen views: four
 * switches, a CheckBox, two RecyclerViews, five SeekbarContainerView controls, a TextView and an
 * AppCompatButton. It adds the same rebind bookkeeping as the other bindings here. A long flag is
 * set to 1 by invalidateAll, cleared by executeBindings and tested by hasPendingBindings, with
 * each access inside synchronized (this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;

public final class MainSettingsBinding extends MainSettingsBaseBinding {

  public MainSettingsBinding(DataBindingComponent bindingComponent, View root, SwitchCompat checkboxIconTitle, SeekbarContainerView checkboxIconPadding, TextView savedIconsView, CheckBox iconSortView, RecyclerView adaptiveIconsListView, SeekbarContainerView seekbarAdaptiveIconScale, SeekbarContainerView seekbarRoundCorner, SeekbarContainerView seekbarIconScale, SwitchMaterial checkBoxKeepSwipeLayouts, SwitchMaterial checkBoxVibrateTapAction, SwitchMaterial keepLocked, RecyclerView recyclerViewAllApps, SeekbarContainerView seekBarZoomHomeView, AppCompatButton buttonExportIconPack) {
    // Several parameters share a type, so the argument order here must match the superclass
    // constructor; a swap would still compile.
    super(bindingComponent, root, checkboxIconTitle, checkboxIconPadding, savedIconsView, iconSortView, adaptiveIconsListView, seekbarAdaptiveIconScale, seekbarRoundCorner, seekbarIconScale, checkBoxKeepSwipeLayouts, checkBoxVibrateTapAction, keepLocked, recyclerViewAllApps, seekBarZoomHomeView, buttonExportIconPack);
  }

  public long dirtyFlags;

  /**
   * Twenty-one static entries with values 1 through 21, filled once at class load and shared by
   * all instances.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131362479, 1);
    viewIdMap.put(2131363700, 2);
    viewIdMap.put(2131362478, 3);
    viewIdMap.put(2131364468, 4);
    viewIdMap.put(2131363452, 5);
    viewIdMap.put(2131363453, 6);
    viewIdMap.put(2131362626, 7);
    viewIdMap.put(2131362282, 8);
    viewIdMap.put(2131362284, 9);
    viewIdMap.put(2131362269, 10);
    viewIdMap.put(2131363800, 11);
    viewIdMap.put(2131363803, 12);
    viewIdMap.put(2131363943, 13);
    viewIdMap.put(2131363795, 14);
    viewIdMap.put(2131363749, 15);
    viewIdMap.put(2131361910, 16);
    viewIdMap.put(2131361942, 17);
    viewIdMap.put(2131363819, 18);
    viewIdMap.put(2131363408, 19);
    viewIdMap.put(2131363393, 20);
    viewIdMap.put(2131363394, 21);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reading under the same lock as invalidateAll makes a flag set on another thread visible
    // here.
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // Called after the lock is released, so the instance monitor is not held while ViewDataBinding
    // schedules the rebind.
    requestRebind();
  }

}
