/*
 * Abstract ViewDataBinding base holding four final ImageView references, plus a static inflate
 * that obtains the binding from DataBindingUtil and casts it to this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageQuadBindingBase extends ViewDataBinding {

  public ImageQuadBindingBase(DataBindingComponent bindingComponent, View root_, ImageView box,
      ImageView imageContent, ImageView commit, ImageView layoutForm) {
    super(0, root_, bindingComponent);
    // Assignment is positional: box, imageContent, commit and layoutForm become firstImage through
    // fourthImage in that order.
    this.firstImage = box;
    this.secondImage = imageContent;
    this.thirdImage = commit;
    this.fourthImage = layoutForm;
  }

  public static final int DEFAULT_INDEX = 0;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;
  public final ImageView fourthImage;

    /** Inflates lib_decoration_display_item through the data-binding mapper. */
    public static ImageQuadBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root as well as being the returned
        // binding's root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galnerel.edit.studio.R.layout.lib_decoration_display_item, root, attachToRoot);
    }
}
