/*
 * Abstract ViewDataBinding base holding three SeekbarContainerView controls and one SwitchMaterial
 * as final fields, plus a static inflate over DataBindingUtil whose result is cast to this type.
 */
package app.binding;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSeekbarBindingBase extends ViewDataBinding {

  public SwitchSeekbarBindingBase(DataBindingComponent bindingComponent, View root_, SeekbarContainerView boxParent, SwitchMaterial boxesWebView, SeekbarContainerView checkbox2, SeekbarContainerView checkbox3) {
    super(0, root_, bindingComponent);
    // Fields follow argument position: boxParent to firstSeekbar, boxesWebView to enableSwitch,
    // and checkbox2 and checkbox3 to secondSeekbar and thirdSeekbar.
    this.firstSeekbar = boxParent;
    this.enableSwitch = boxesWebView;
    this.secondSeekbar = checkbox2;
    this.thirdSeekbar = checkbox3;
  }

  public static final int DEFAULT_INDEX = 0;
  public final SeekbarContainerView firstSeekbar;
  public final SwitchMaterial enableSwitch;
  public final SeekbarContainerView secondSeekbar;
  public final SeekbarContainerView thirdSeekbar;

    /** Inflates lib_long_shadow_bottom_container through the data-binding mapper. */
    public static SwitchSeekbarBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is also added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_long_shadow_bottom_container, root, attachToRoot);
    }
}
