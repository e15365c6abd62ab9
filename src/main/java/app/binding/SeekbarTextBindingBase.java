package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import y0.d_2;
import y0.k_2;

public abstract class SeekbarTextBindingBase extends k_2 {

  /**
   * box becomes iconView and checkbox2 becomes titleText; both fields are final once set.
   */
  public SeekbarTextBindingBase(d_2 bindingComponent, View root_, ImageView box, TextView checkbox2) {
    super(0, root_, bindingComponent);
    this.iconView = box;
    this.titleText = checkbox2;
  }

  public static final int DEFAULT_INDEX = 0;
  public final ImageView iconView;
  public final TextView titleText;
}
