/*
 * Keeps the row's LinearLayout, icon ImageView and label TextView in final fields assigned once by
 * the constructor, after ViewDataBinding is given the root, a local field count of 0 and the
 * binding component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProgressRowBindingBase extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rowLayout;
    public final ImageView iconView;
    public final TextView labelView;

    public ProgressRowBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, LinearLayout rowLayout, ImageView iconView, TextView labelView) {
        super(0, root_, bindingComponent);
        this.rowLayout = rowLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
