/*
 * Abstract binding with five final view fields: three ImageViews, a TextView and a LinearLayout.
 * Its constructor sends the root view and binding component to ViewDataBinding first and then
 * assigns each view argument to the field of the same name, with no null checks.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final ImageView leadingIcon;

    public final TextView titleText;

    public final ImageView thumbnail;

    public final ImageView actionIcon;

    public final LinearLayout container;

    public ItemCardBinding(DataBindingComponent __bindingComponent, View __root, ImageView leadingIcon, TextView titleText, ImageView thumbnail, ImageView actionIcon, LinearLayout container) {
        super(0, __root, __bindingComponent);
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.actionIcon = actionIcon;
        this.container = container;
    }

}
