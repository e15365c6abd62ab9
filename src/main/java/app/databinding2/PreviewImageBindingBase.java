/*
 * Stores the one ImageView of the preview layout in a final field and passes the root and binding
 * component to ViewDataBinding with a local field count of 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class PreviewImageBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    public PreviewImageBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, ImageView imageView) {
        super(0, root_, bindingComponent);
        this.imageView = imageView;
    }
}
