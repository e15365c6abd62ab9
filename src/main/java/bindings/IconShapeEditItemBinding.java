package bindings;

import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of icon_shape_edit_item: one shape check box. */
public class IconShapeEditItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public IconShapeEditItemBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox checkBox) {
        super(0, root, bindingComponent);
        this.checkBox = checkBox;
        root.setTag(null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
