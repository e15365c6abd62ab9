package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.BindingComponent;
import binding.DataBinder;

public abstract class ColorIconEditTabLayoutBinding extends DataBinder {
    public static final int NONE;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        NONE = 0;
    }

    /**
     * Stores tabLayout and viewPager in argument order; the component is passed to the base
     * unchanged.
     */
    public ColorIconEditTabLayoutBinding(BindingComponent dataBindingComponent, View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(0, view, dataBindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }


}
