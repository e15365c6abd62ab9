/*
 * Base for bindings over a single TextView, stored in a final field; ViewDataBinding gets the
 * root, a local field count of 0 and the binding component.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    public TextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, TextView textView) {
        super(0, root_, bindingComponent);
        this.textView = textView;
    }
}
