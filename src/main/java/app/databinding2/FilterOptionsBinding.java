/*
 * Abstract binding that exposes four AppCompatRadioButton views, a RadioGroup and a
 * ConstraintLayout as public final fields. The constructor forwards the root view and binding
 * component to ViewDataBinding with zero as the first argument, then assigns each view in the
 * order received. Callers must pass arguments in the declared order, or views land in the wrong
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FilterOptionsBinding extends ViewDataBinding {

    public final AppCompatRadioButton optionOne;

    public final AppCompatRadioButton optionTwo;

    public final RadioGroup optionGroup;

    public final ConstraintLayout optionsLayout;

    public final AppCompatRadioButton optionThree;

    public final AppCompatRadioButton optionFour;

    public FilterOptionsBinding(DataBindingComponent __bindingComponent, View __root, AppCompatRadioButton optionOne, AppCompatRadioButton optionTwo, RadioGroup optionGroup, ConstraintLayout optionsLayout, AppCompatRadioButton optionThree, AppCompatRadioButton optionFour) {
        super(0, __root, __bindingComponent);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionGroup = optionGroup;
        this.optionsLayout = optionsLayout;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

}
