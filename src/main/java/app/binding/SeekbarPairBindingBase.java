/*
 * Abstract ViewDataBinding base holding five final fields: a seekbar, start and end icons, and
 * start and end texts. It declares no inflate helper.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SeekbarPairBindingBase extends ViewDataBinding {

  public SeekbarPairBindingBase(DataBindingComponent bindingComponent, View root_,
      AppCompatSeekBar checkboxNumber, ImageView box, ImageView box2, TextView firstNumber,
      TextView lastNumber) {
    super(0, root_, bindingComponent);
    // checkboxNumber becomes seekbar, box and box2 become the start and end icons, and firstNumber
    // and lastNumber become the start and end texts.
    this.seekbar = checkboxNumber;
    this.startIcon = box;
    this.endIcon = box2;
    this.startText = firstNumber;
    this.endText = lastNumber;
  }

  public static final int DEFAULT_INDEX = 0;
  public final AppCompatSeekBar seekbar;
  public final ImageView startIcon;
  public final ImageView endIcon;
  public final TextView startText;
  public final TextView endText;
}
