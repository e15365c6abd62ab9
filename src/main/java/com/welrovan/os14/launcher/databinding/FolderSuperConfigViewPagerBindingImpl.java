package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/**
 * Builds the pager binding where the ViewPager2 is the layout's root, so no ids are mapped and the
 * single slot is the root.
 */
public final class FolderSuperConfigViewPagerBindingImpl extends FolderSuperConfigViewPagerBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public FolderSuperConfigViewPagerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, sViewsWithIds));
    }

    private FolderSuperConfigViewPagerBindingImpl(View root, Object[] bindings) {
        // The root doubles as the viewPager field, so the layout's outermost element must be a
        // ViewPager2 or this cast fails.
        super(null, root, (ViewPager2) bindings[0]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
