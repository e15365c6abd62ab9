package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** The picker's tab strip (tabs laid out side by side, one per option group). */
public class SeparatedTabLayout extends TabLayout {
    public SeparatedTabLayout(Context context) {
        super(context);
    }

    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps one tab per page of the pager, the selected tab and the current page in step. */
    public void setViewPager(ViewPager2 pager) {
        new TabLayoutMediator(this, pager, (tab, position) -> { }).attach();
    }
}
