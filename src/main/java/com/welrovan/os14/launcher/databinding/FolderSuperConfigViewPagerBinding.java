package com.welrovan.os14.launcher.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of folder_super_config_view_pager.xml that the binding holds. */
public abstract class FolderSuperConfigViewPagerBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;

    public FolderSuperConfigViewPagerBinding(DataBindingComponent bindingComponent, View root, ViewPager2 viewPager) {
        super(0, root, bindingComponent);
        this.viewPager = viewPager;
    }
}
