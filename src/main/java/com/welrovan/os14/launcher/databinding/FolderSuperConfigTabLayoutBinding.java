package com.welrovan.os14.launcher.databinding;

import android.view.View;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of folder_super_config_tab_layout.xml that the binding holds. */
public abstract class FolderSuperConfigTabLayoutBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public FolderSuperConfigTabLayoutBinding(DataBindingComponent bindingComponent, View root, TabLayout tabLayout) {
        super(0, root, bindingComponent);
        this.tabLayout = tabLayout;
    }
}
