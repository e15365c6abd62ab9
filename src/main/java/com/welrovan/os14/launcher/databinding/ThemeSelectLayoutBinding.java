/*
 * Exposes two views of the theme selection layout, a RecyclerView and a TextView, as final public
 * fields that the subclass fills once through this constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeSelectLayoutBinding extends ViewDataBinding {
    public final RecyclerView selectRv;
    public final TextView themeSelectGoto;

    public ThemeSelectLayoutBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView selectRv, TextView themeSelectGoto) {
        super(0, view, dataBindingComponent);
        this.selectRv = selectRv;
        this.themeSelectGoto = themeSelectGoto;
    }
}
