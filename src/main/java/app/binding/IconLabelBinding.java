/*
 * Stores the image and text views of one icon-with-title layout as public final fields, set once
 * in the constructor and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconLabelBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;

    public final TextView label;
    public static final int fieldCount = 0;

    public IconLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView icon, TextView label) {
        super(0, (root), (bindingComponent));
        this.icon = icon;
        this.label = label;
    }
}
