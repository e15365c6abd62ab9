/*
 * Binding for one mask cell, holding only the image view that shows the mask.
 */
package bindings;

import android.view.View;
import com.welrovan.os14.launcher.databinding.DirtyFlagBinding;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

/** Views of icon_mask_layout_item (one mask cell). */
public class IconMaskLayoutItemBinding extends DirtyFlagBinding {
    public final ImageView imageView;

    /**
     * Stores the image view as given; there is no id map for this layout.
     */
    public IconMaskLayoutItemBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(root, bindingComponent);
        this.imageView = imageView;
    }
}
