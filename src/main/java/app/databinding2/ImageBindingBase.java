/*
 * Base for bindings with a single ImageView: the constructor stores it in a final field and passes
 * 0 as the local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    public ImageBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, ImageView imageView) {
        super(0, root_, bindingComponent);
        this.imageView = imageView;
    }
}
