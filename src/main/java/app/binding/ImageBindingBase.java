package app.binding;

import android.view.View;
import android.widget.ImageView;

import y0.d_2;
import y0.k_2;

public abstract class ImageBindingBase extends k_2 {

  /**
   * The constructor stores image as previewImage, which cannot be reassigned afterwards.
   */
  public ImageBindingBase(d_2 bindingComponent, View root_, ImageView image) {
    super(0, root_, bindingComponent);
    this.previewImage = image;
  }

  public static final int DEFAULT_INDEX = 0;
  public final ImageView previewImage;
}
