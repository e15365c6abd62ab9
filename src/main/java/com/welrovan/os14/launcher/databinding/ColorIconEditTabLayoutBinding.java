/*
 * Abstract base that stores a TabLayout and a ViewPager2 handed in by a subclass, together with a
 * NONE constant that the static block sets to 0.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColorIconEditTabLayoutBinding extends ViewDataBinding {
    public static final int NONE;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        NONE = 0;
    }

    /**
     * Views are stored exactly as given; the subclass supplies them from slots 1 and 2.
     */
    public ColorIconEditTabLayoutBinding(DataBindingComponent dataBindingComponent, View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(0, view, dataBindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }


}
