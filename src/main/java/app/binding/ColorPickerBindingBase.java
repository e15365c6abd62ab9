/*
 * Abstract ViewDataBinding base that stores eight final views and exposes a static inflate over
 * DataBindingUtil: two SwitchMaterial toggles, four SeekbarContainerView controls, a TextView and
 * a LinearLayout. Construction first passes the root and binding component up, then assigns each
 * field once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPickerBindingBase extends ViewDataBinding {

  public ColorPickerBindingBase(DataBindingComponent bindingComponent, View root_, TextView imageContentView, SwitchMaterial boxesWebView, SeekbarContainerView checkboxNumber, SwitchMaterial preViewWebView, SeekbarContainerView checkbox2, SeekbarContainerView checkbox3, LinearLayout dChecks, SeekbarContainerView checkbox5) {
    super(0, root_, bindingComponent);
    // Fields follow argument position: imageContentView to titleText, boxesWebView to
    // enableSwitch, checkboxNumber to seekbarOne, preViewWebView to enableSwitchTwo, checkbox2 and
    // checkbox3 to seekbarTwo and seekbarThree, dChecks to container, checkbox5 to seekbarFour.
    this.titleText = imageContentView;
    this.enableSwitch = boxesWebView;
    this.seekbarOne = checkboxNumber;
    this.enableSwitchTwo = preViewWebView;
    this.seekbarTwo = checkbox2;
    this.seekbarThree = checkbox3;
    this.container = dChecks;
    this.seekbarFour = checkbox5;
  }

  public static final int DEFAULT_INDEX = 0;
  public final TextView titleText;
  public final SwitchMaterial enableSwitch;
  public final SeekbarContainerView seekbarOne;
  public final SwitchMaterial enableSwitchTwo;
  public final SeekbarContainerView seekbarTwo;
  public final SeekbarContainerView seekbarThree;
  public final LinearLayout container;
  public final SeekbarContainerView seekbarFour;

    /** Inflates lib_shadow_bottom_container through the data-binding mapper. */
    public static ColorPickerBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_shadow_bottom_container, root, attachToRoot);
    }
}
