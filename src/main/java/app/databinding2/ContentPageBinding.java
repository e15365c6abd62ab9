package app.databinding2;

import android.view.View;

import y0.BindingComponent;
import y0.DataBinder;

public abstract class ContentPageBinding extends DataBinder {

    /**
     * Set once in the constructor. This is the only view this base exposes.
     */
    public final View contentView;

    public ContentPageBinding(BindingComponent __bindingComponent, View __root, View contentView) {
        super(0, __root, __bindingComponent);
        this.contentView = contentView;
    }

}
