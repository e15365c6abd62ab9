/*
 * Abstract base for ad template bindings, holding the template's image view and the included
 * native ad binding as its content; it passes one local field slot to ViewDataBinding.
 */
package ui.nativead;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TemplateBinding extends ViewDataBinding {

    public final NativeAdBaseBinding contentBinding;
    public final ImageView imageView;

    public TemplateBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, NativeAdBaseBinding contentBinding) {
        super(1, root, bindingComponent);
        this.imageView = imageView;
        this.contentBinding = contentBinding;
    }

}
