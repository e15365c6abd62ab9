/*
 * Abstract ViewDataBinding base that keeps three final views after the superclass receives the
 * root and binding component: boxParent as container, checkText as actionButton and checkboxesRG
 * as radioGroup. It has no inflate helper.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBindingBase extends ViewDataBinding {

  public RadioGroupBindingBase(DataBindingComponent bindingComponent, View root_, LinearLayout boxParent, Button checkText, RadioGroup checkboxesRG) {
    super(0, root_, bindingComponent);
    this.container = boxParent;
    this.actionButton = checkText;
    this.radioGroup = checkboxesRG;
  }

  public static final int DEFAULT_INDEX = 0;
  public final LinearLayout container;
  public final Button actionButton;
  public final RadioGroup radioGroup;
}
