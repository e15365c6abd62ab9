/*
 * Abstract ViewDataBinding base that keeps four SeekbarContainerView controls and an enable switch
 * as final fields. It offers a static inflate that obtains the binding through DataBindingUtil and
 * casts it to this type. Fields are assigned after the superclass constructor runs.
 */
package app.binding;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SeekbarSwitchBindingBase extends ViewDataBinding {

  public SeekbarSwitchBindingBase(DataBindingComponent bindingComponent, View root_, SeekbarContainerView boxParent, SwitchMaterial boxesWebView, SeekbarContainerView checkbox2, SeekbarContainerView checkbox3, SeekbarContainerView checkbox4) {
    super(0, root_, bindingComponent);
    // Positional mapping: boxParent to firstSeekbar, boxesWebView to enableSwitch, and checkbox2
    // through checkbox4 to the second through fourth seekbars.
    this.firstSeekbar = boxParent;
    this.enableSwitch = boxesWebView;
    this.secondSeekbar = checkbox2;
    this.thirdSeekbar = checkbox3;
    this.fourthSeekbar = checkbox4;
  }

  public static final int DEFAULT_INDEX = 0;
  public final SeekbarContainerView firstSeekbar;
  public final SwitchMaterial enableSwitch;
  public final SeekbarContainerView secondSeekbar;
  public final SeekbarContainerView thirdSeekbar;
  public final SeekbarContainerView fourthSeekbar;

    /** Inflates lib_logo_blur_bottom_container through the data-binding mapper. */
    public static SeekbarSwitchBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With a null root, the layout parameters of the inflated view's top element are not
        // applied.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_logo_blur_bottom_container, root, attachToRoot);
    }
}
