/*
 * Abstract ViewDataBinding base holding an ImageView as iconView and a TextView as titleText,
 * taken from box and checkbox2, with a static inflate built on DataBindingUtil; IconTextBinding
 * extends it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SeekbarTextBindingBase extends ViewDataBinding {

  public SeekbarTextBindingBase(DataBindingComponent bindingComponent, View root_, ImageView box, TextView checkbox2) {
    super(0, root_, bindingComponent);
    this.iconView = box;
    this.titleText = checkbox2;
  }

  public static final int DEFAULT_INDEX = 0;
  public final ImageView iconView;
  public final TextView titleText;

    /** Inflates item_icon_config through the data-binding mapper. */
    public static SeekbarTextBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so the mapper must yield a compatible binding or the
        // cast throws.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.item_icon_config, root, attachToRoot);
    }
}
