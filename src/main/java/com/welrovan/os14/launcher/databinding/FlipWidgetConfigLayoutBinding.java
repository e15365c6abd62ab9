/*
 * Base class for the flip widget config screen that keeps five non-null views: a
 * WidgetsContainerView, a plain reveal View, a ProgressBar, a FrameLayout for the edit panel and a
 * SwipeMenuRecyclerView list. The constructor stores each view once after passing the root and
 * binding component to ViewDataBinding with zero local fields. The static inflate method is the
 * entry point that builds the layout and returns its binding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.welrovan.os14.launcher.R;

import com.welrovan.os14.launcher.widget.WidgetsContainerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FlipWidgetConfigLayoutBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * The subclass fills this from slot 8 of the mapped views.
     */
    @NonNull
    public final WidgetsContainerView flipWidgetContainer;
    @NonNull
    public final View revealView;
    @NonNull
    public final ProgressBar widgetCfgProgress;
    @NonNull
    public final FrameLayout widgetEditPanelContainer;
    @NonNull
    public final SwipeMenuRecyclerView widgetRv;

    public FlipWidgetConfigLayoutBinding(DataBindingComponent _bindingComponent, View _root
        , WidgetsContainerView flipWidgetContainer
        , View revealView
        , ProgressBar widgetCfgProgress
        , FrameLayout widgetEditPanelContainer
        , SwipeMenuRecyclerView widgetRv
    ) {
        super(0, _root, _bindingComponent);
        this.flipWidgetContainer = flipWidgetContainer;
        this.revealView = revealView;
        this.widgetCfgProgress = widgetCfgProgress;
        this.widgetEditPanelContainer = widgetEditPanelContainer;
        this.widgetRv = widgetRv;
    }

    /**
     * Inflates R.layout.flip_widget_config_layout under root through ViewDataBinding.inflate and
     * returns the binding typed as this class; when attachToRoot is true the new tree is added to
     * root, as with LayoutInflater.
     */
    public static FlipWidgetConfigLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflate(inflater, R.layout.flip_widget_config_layout, root, attachToRoot);
    }
}
