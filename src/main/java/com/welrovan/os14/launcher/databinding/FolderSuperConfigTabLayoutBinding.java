/*
 * Holds the TabLayout of the configuration tab layout in a final field; the root and
 * bindingComponent go on to DirtyFlagBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

/** Views of folder_super_config_tab_layout.xml that the binding holds. */
public abstract class FolderSuperConfigTabLayoutBinding extends DirtyFlagBinding {
    public final TabLayout tabLayout;

    public FolderSuperConfigTabLayoutBinding(DataBindingComponent bindingComponent, View root, TabLayout tabLayout) {
        super(root, bindingComponent);
        this.tabLayout = tabLayout;
    }
}
