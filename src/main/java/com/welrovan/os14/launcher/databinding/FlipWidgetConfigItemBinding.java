/*
 * Base class for one flip widget config item that holds five non-null views: the item's
 * ConstraintLayout, a delete image, an edit image, an InterceptFrameLayout preview and a title
 * TextView. The constructor stores each view once in a final field after passing the root and
 * binding component to ViewDataBinding with zero local fields. The subclass decides which mapped
 * slot feeds each field.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.views.InterceptFrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FlipWidgetConfigItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * The subclass fills this from slot 0, so it is the same view as the item's root.
     */
    @NonNull
    public final ConstraintLayout flipWidgetItem;
    @NonNull
    public final AppCompatImageView widgetDelete;
    @NonNull
    public final ImageView widgetEdit;
    @NonNull
    public final InterceptFrameLayout widgetPreview;
    @NonNull
    public final TextView widgetTitle;

    public FlipWidgetConfigItemBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout flipWidgetItem
        , AppCompatImageView widgetDelete
        , ImageView widgetEdit
        , InterceptFrameLayout widgetPreview
        , TextView widgetTitle
    ) {
        // Zero local fields means no observable values are tracked for this item.
        super(0, _root, _bindingComponent);
        this.flipWidgetItem = flipWidgetItem;
        this.widgetDelete = widgetDelete;
        this.widgetEdit = widgetEdit;
        this.widgetPreview = widgetPreview;
        this.widgetTitle = widgetTitle;
    }
}
