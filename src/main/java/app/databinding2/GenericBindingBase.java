/*
 * Forwards the local field count, root view and binding component unchanged to ViewDataBinding and
 * adds no fields.
 */
package app.databinding2;

import android.view.View;

public abstract class GenericBindingBase extends androidx.databinding.ViewDataBinding {

    public GenericBindingBase(int localFieldCount, View root_, Object bindingComponent) {
        super(localFieldCount, root_, bindingComponent);
    }
}
