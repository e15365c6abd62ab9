package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingComponent;
import binding.DataBinder;

/**
 * Base binding holding the theme list and the goto text as final fields, set once by the subclass.
 */
public abstract class ThemeSelectLayoutBinding extends DataBinder {
    public final RecyclerView selectRv;
    public final TextView themeSelectGoto;

    public ThemeSelectLayoutBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView selectRv, TextView themeSelectGoto) {
        super(0, view, dataBindingComponent);
        this.selectRv = selectRv;
        this.themeSelectGoto = themeSelectGoto;
    }
}
