package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an icon and a label. Both are final, and the 0 passed to super matches fieldCount.
 */
public abstract class IconLabelBinding extends y0.k_2 {

    public final ImageView icon;

    public final TextView label;
    public static final int fieldCount = 0;

    public IconLabelBinding(y0.d_2 bindingComponent, View root, ImageView icon, TextView label) {
        super(0, (root), (bindingComponent));
        this.icon = icon;
        this.label = label;
    }
}
