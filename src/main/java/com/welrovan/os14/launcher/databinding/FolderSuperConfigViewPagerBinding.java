/*
 * Holds the ViewPager2 of the configuration pager layout in a final field; the root and
 * bindingComponent go on to DirtyFlagBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;

/** Views of folder_super_config_view_pager.xml that the binding holds. */
public abstract class FolderSuperConfigViewPagerBinding extends DirtyFlagBinding {
    public final ViewPager2 viewPager;

    public FolderSuperConfigViewPagerBinding(DataBindingComponent bindingComponent, View root, ViewPager2 viewPager) {
        super(root, bindingComponent);
        this.viewPager = viewPager;
    }
}
