/*
 * Abstract binding that keeps one view reference, contentView, in a final field set after the root
 * view and binding component go to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentPageBinding extends ViewDataBinding {

    public final View contentView;

    public ContentPageBinding(DataBindingComponent __bindingComponent, View __root, View contentView) {
        super(0, __root, __bindingComponent);
        this.contentView = contentView;
    }

}
