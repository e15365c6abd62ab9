/*
 * Base binding for a widget theme item, exposing two ImageViews and a static factory. inflate
 * builds the layout with no parent and without attaching it, then wraps it in the concrete Impl.
 * The Impl maps the views and passes them back to this constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetThemesItemLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView iv;
    public final ImageView selected;

    static {
        DEFAULT_VALUE = 0;
    }

    public WidgetThemesItemLayoutBinding(DataBindingComponent dataBindingComponent, View view, ImageView iv, ImageView selected) {
        super(0, view, dataBindingComponent);
        this.iv = iv;
        this.selected = selected;
    }

    public static WidgetThemesItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return new WidgetThemesItemLayoutBindingImpl(inflater.inflate(com.welrovan.os14.launcher.R.layout.widget_themes_item_layout, null, false));
    }
}
