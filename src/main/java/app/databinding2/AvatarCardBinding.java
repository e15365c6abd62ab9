/*
 * Abstract binding that holds direct references to six views: a ShapeableImageView, two
 * ImageViews, a LinearLayout and two TextViews. The constructor passes the root view and binding
 * component to ViewDataBinding and then keeps each view in a public final field, so callers reach
 * the views through these fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarCardBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final ImageView badgeImage;

    public final LinearLayout infoContainer;

    public final ImageView statusIcon;

    public final TextView nameText;

    public final TextView subtitleText;

    /**
     * Stores each view exactly as passed, with no null checks; the subclass must supply views that
     * are already inflated, in this parameter order.
     */
    public AvatarCardBinding(DataBindingComponent __bindingComponent, View __root, ShapeableImageView avatarImage, ImageView badgeImage, LinearLayout infoContainer, ImageView statusIcon, TextView nameText, TextView subtitleText) {
        super(0, __root, __bindingComponent);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.infoContainer = infoContainer;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

}
