/*
 * Builds the swipe-action binding from an inflated root, which is slot 0 of four; the group and
 * the two buttons fill slots 1 to 3 by their ids.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigSectionSwipeActionBindingImpl extends FolderSuperConfigSectionSwipeActionBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_group, 1);
        sViewsWithIds.put(R.id.swipeOpen, 2);
        sViewsWithIds.put(R.id.swipeOpenNone, 3);
    }

    public FolderSuperConfigSectionSwipeActionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private FolderSuperConfigSectionSwipeActionBindingImpl(View root, Object[] bindings) {
        // Slots follow the argument order here; swapping the two button slots would still compile
        // and run, since both are RadioButtons, but would swap the fields.
        super(null, root, (RadioGroup) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
