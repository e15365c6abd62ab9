/*
 * Abstract ViewDataBinding base storing ten final view references, with a static inflate backed by
 * DataBindingUtil: seven seekbar controls, two texts, an options layout and a spinner. The
 * superclass is initialised with the root and binding component before any field is set, and each
 * field is assigned exactly once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SeekbarListBindingBase extends ViewDataBinding {

  public SeekbarListBindingBase(DataBindingComponent bindingComponent, View root_, SeekbarContainerView boxParent, TextView imageContentView, TextView box, SeekbarContainerView checkbox3, SeekbarContainerView checkbox4, SeekbarContainerView checkbox5, SeekbarContainerView checkbox6, SeekbarContainerView checkbox7, LinearLayout black_view, AppCompatSpinner checkBoxKeepSleep) {
    super(0, root_, bindingComponent);
    // Mapping is by position: boxParent to firstSeekbar, imageContentView to titleText, box to
    // subtitleText, checkbox3 through checkbox7 to the third through seventh seekbars, black_view
    // to optionsLayout and checkBoxKeepSleep to styleSpinner.
    this.firstSeekbar = boxParent;
    this.titleText = imageContentView;
    this.subtitleText = box;
    this.thirdSeekbar = checkbox3;
    this.fourthSeekbar = checkbox4;
    this.fifthSeekbar = checkbox5;
    this.sixthSeekbar = checkbox6;
    this.seventhSeekbar = checkbox7;
    this.optionsLayout = black_view;
    this.styleSpinner = checkBoxKeepSleep;
  }

  public static final int DEFAULT_INDEX = 0;
  public final SeekbarContainerView firstSeekbar;
  public final TextView titleText;
  public final TextView subtitleText;
  public final SeekbarContainerView thirdSeekbar;
  public final SeekbarContainerView fourthSeekbar;
  public final SeekbarContainerView fifthSeekbar;
  public final SeekbarContainerView sixthSeekbar;
  public final SeekbarContainerView seventhSeekbar;
  public final LinearLayout optionsLayout;
  public final AppCompatSpinner styleSpinner;

    /** Inflates lib_color_edit_bottom_container through the data-binding mapper. */
    public static SeekbarListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to this type; attachToRoot decides whether the view is also
        // added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_color_edit_bottom_container, root, attachToRoot);
    }
}
