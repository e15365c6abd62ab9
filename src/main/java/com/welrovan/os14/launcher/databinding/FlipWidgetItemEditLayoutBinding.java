/*
 * Base class for the flip widget item edit layout that exposes seven ShapeableImageView colour
 * items and the ConstraintLayout that holds them. The constructor stores each view once in a final
 * field after passing the root and binding component to ViewDataBinding with zero local fields.
 * The static inflate method builds the layout through DataBindingUtil and returns the binding
 * typed as this class.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.launcher.R;
import androidx.databinding.ViewDataBinding;

public abstract class FlipWidgetItemEditLayoutBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * The seven colour items share one type and are told apart only by their number, from 1 to 7,
     * matching their parameter order in the constructor.
     */
    @NonNull
    public final ShapeableImageView widgetConfigColorItem1;
    @NonNull
    public final ShapeableImageView widgetConfigColorItem2;
    @NonNull
    public final ShapeableImageView widgetConfigColorItem3;
    @NonNull
    public final ShapeableImageView widgetConfigColorItem4;
    @NonNull
    public final ShapeableImageView widgetConfigColorItem5;
    @NonNull
    public final ShapeableImageView widgetConfigColorItem6;
    @NonNull
    public final ShapeableImageView widgetConfigColorItem7;
    /**
     * Holds the colour items; it is passed last, after all seven items.
     */
    @NonNull
    public final ConstraintLayout widgetConfigColorLayout;

    /**
     * Each parameter is assigned to the field of the same name, so a caller must pass the seven
     * items in order 1 to 7 and then the layout.
     */
    public FlipWidgetItemEditLayoutBinding(DataBindingComponent _bindingComponent, View _root
        , ShapeableImageView widgetConfigColorItem1
        , ShapeableImageView widgetConfigColorItem2
        , ShapeableImageView widgetConfigColorItem3
        , ShapeableImageView widgetConfigColorItem4
        , ShapeableImageView widgetConfigColorItem5
        , ShapeableImageView widgetConfigColorItem6
        , ShapeableImageView widgetConfigColorItem7
        , ConstraintLayout widgetConfigColorLayout
    ) {
        super(0, _root, _bindingComponent);
        this.widgetConfigColorItem1 = widgetConfigColorItem1;
        this.widgetConfigColorItem2 = widgetConfigColorItem2;
        this.widgetConfigColorItem3 = widgetConfigColorItem3;
        this.widgetConfigColorItem4 = widgetConfigColorItem4;
        this.widgetConfigColorItem5 = widgetConfigColorItem5;
        this.widgetConfigColorItem6 = widgetConfigColorItem6;
        this.widgetConfigColorItem7 = widgetConfigColorItem7;
        this.widgetConfigColorLayout = widgetConfigColorLayout;
    }

    /**
     * Inflates R.layout.flip_widget_item_edit_layout through DataBindingUtil.inflate, which
     * returns the binding for that layout; when attachToRoot is true the new tree is added to
     * root, as with LayoutInflater.
     */
    public static FlipWidgetItemEditLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.flip_widget_item_edit_layout, root, attachToRoot);
    }
}
