/*
 * Abstract ViewDataBinding base that keeps eight final view references and offers a static inflate
 * helper built on DataBindingUtil. The constructor hands the root and binding component to
 * ViewDataBinding first, then copies each view argument into a field, so every reference is set
 * once construction ends.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonSeekbarBindingBase extends ViewDataBinding {

  public ButtonSeekbarBindingBase(DataBindingComponent bindingComponent, View root_, SeekbarContainerView boxParent, Button checkText, TextView box, SeekbarContainerView checkbox2, SeekbarContainerView checkbox3, SeekbarContainerView checkbox4, SeekbarContainerView checkbox5, SeekbarContainerView checkbox6) {
    super(0, root_, bindingComponent);
    // Arguments map by position, not by name: boxParent to firstSeekbar, checkText to
    // actionButton, box to labelText, and checkbox2 through checkbox6 to the third through seventh
    // seekbars.
    this.firstSeekbar = boxParent;
    this.actionButton = checkText;
    this.labelText = box;
    this.thirdSeekbar = checkbox2;
    this.fourthSeekbar = checkbox3;
    this.fifthSeekbar = checkbox4;
    this.sixthSeekbar = checkbox5;
    this.seventhSeekbar = checkbox6;
  }

  public static final int DEFAULT_INDEX = 0;
  public final SeekbarContainerView firstSeekbar;
  public final Button actionButton;
  public final TextView labelText;
  public final SeekbarContainerView thirdSeekbar;
  public final SeekbarContainerView fourthSeekbar;
  public final SeekbarContainerView fifthSeekbar;
  public final SeekbarContainerView sixthSeekbar;
  public final SeekbarContainerView seventhSeekbar;

    /** Inflates lib_logo_edit_bottom_container through the data-binding mapper. */
    public static ButtonSeekbarBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type on return, so a binding of another type fails
        // here with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_logo_edit_bottom_container, root, attachToRoot);
    }
}
