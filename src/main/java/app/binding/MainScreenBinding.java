/*
 * Final binding that extends ActivityMainBinding, forwarding the root and sixteen views to that
 * class in constructor order; among them are a ViewPager, a TabLayout, several TextViews and
 * ImageViews, and some layouts. It adds a dirty flag and a static table of sixteen int pairs.
 * invalidateAll sets the flag and then calls requestRebind, hasPendingBindings returns whether it
 * is non-zero, and executeBindings clears it, each step under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

public final class MainScreenBinding extends ActivityMainBinding {

  public MainScreenBinding(DataBindingComponent bindingComponent, View root, ImageView appLogo, TextView feed, TextView feed2, ViewPager viewPage, LinearLayout creativityCard, ImageView iconPackCardIcon, TextView iconPackCardTitleView, ConstraintLayout visualEffectCard, ImageView layersCardIcon, TextView layerEffectPreviewView, LinearLayout layerPreviewLayout, TextView stickerApplyView, FrameLayout imageLayer, TextView filterName, TextView observableScrollView, TabLayout tabLayout) {
    // Argument order must match the superclass constructor exactly. Several parameters share a
    // type, so a swap would still compile but hand the wrong view to a field.
    super(bindingComponent, root, appLogo, feed, feed2, viewPage, creativityCard, iconPackCardIcon, iconPackCardTitleView, visualEffectCard, layersCardIcon, layerEffectPreviewView, layerPreviewLayout, stickerApplyView, imageLayer, filterName, observableScrollView, tabLayout);
  }

  public long dirtyFlags;

  /**
   * Keys map to 1 through 16; the table is static and filled once at class load.
   */
  public final static SparseIntArray viewIdMap =  new SparseIntArray();
  static {
    viewIdMap.put(2131364440, 1);
    viewIdMap.put(2131362409, 2);
    viewIdMap.put(2131363757, 3);
    viewIdMap.put(2131363395, 4);
    viewIdMap.put(2131363430, 5);
    viewIdMap.put(2131363556, 6);
    viewIdMap.put(2131362187, 7);
    viewIdMap.put(2131363804, 8);
    viewIdMap.put(2131362032, 9);
    viewIdMap.put(2131363569, 10);
    viewIdMap.put(2131362918, 11);
    viewIdMap.put(2131363236, 12);
    viewIdMap.put(2131362947, 13);
    viewIdMap.put(2131361911, 14);
    viewIdMap.put(2131364259, 15);
    viewIdMap.put(2131362337, 16);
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
    // Called after the lock is released, so the monitor is not held while ViewDataBinding
    // schedules the rebind.
    requestRebind();
  }

}
