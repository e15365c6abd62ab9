package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the layout that HomeBinding binds, in the order its constructor passes them. */
public abstract class HomeBindingBase extends ViewDataBinding {
    public final TextView title;
    public final ImageView homeScreens;
    public final TextView notificationCount;
    public final FrameLayout imageContainer;
    public final ConstraintLayout shortcuts;
    public final ImageView shortcutIcon1;
    public final RecyclerView recyclerView;
    public final ImageView shortcutIcon2;
    public final View permissions;
    public final TextView previewHeader;
    public final TextView subtitle;
    public final ImageView centerIcon;

    public HomeBindingBase(DataBindingComponent bindingComponent, View root, TextView title, ImageView homeScreens, TextView notificationCount, FrameLayout imageContainer, ConstraintLayout shortcuts, ImageView shortcutIcon1, RecyclerView recyclerView, ImageView shortcutIcon2, View permissions, TextView previewHeader, TextView subtitle, ImageView centerIcon) {
        super(0, root, bindingComponent);
        this.title = title;
        this.homeScreens = homeScreens;
        this.notificationCount = notificationCount;
        this.imageContainer = imageContainer;
        this.shortcuts = shortcuts;
        this.shortcutIcon1 = shortcutIcon1;
        this.recyclerView = recyclerView;
        this.shortcutIcon2 = shortcutIcon2;
        this.permissions = permissions;
        this.previewHeader = previewHeader;
        this.subtitle = subtitle;
        this.centerIcon = centerIcon;
    }
}
