package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the row layout plus its icon and label. All three are set once, in the constructor.
 */
public abstract class ProgressRowBindingBase extends y0.k_2 {

    public final LinearLayout rowLayout;
    public final ImageView iconView;
    public final TextView labelView;

    public ProgressRowBindingBase(y0.d_2 bindingComponent, View root_, LinearLayout rowLayout, ImageView iconView, TextView labelView) {
        super(0, root_, bindingComponent);
        this.rowLayout = rowLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
