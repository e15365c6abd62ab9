/*
 * Binding for one shape choice in the icon shape editor, holding only its check box.
 */
package bindings;

import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

/** Views of icon_shape_edit_item (one shape check box). */
public class IconShapeEditItemBinding extends DirtyFlagBinding {
    public final AppCompatCheckBox checkBox;

    /**
     * Stores the check box as given; no id map exists for this layout.
     */
    public IconShapeEditItemBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox checkBox) {
        super(root, bindingComponent);
        this.checkBox = checkBox;
    }
}
