/*
 * Abstract ViewDataBinding base holding one final ImageView, previewImage, assigned from the image
 * argument after the superclass receives the root and binding component; it offers no inflate
 * helper.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {

  public ImageBindingBase(DataBindingComponent bindingComponent, View root_, ImageView image) {
    super(0, root_, bindingComponent);
    this.previewImage = image;
  }

  public static final int DEFAULT_INDEX = 0;
  public final ImageView previewImage;
}
