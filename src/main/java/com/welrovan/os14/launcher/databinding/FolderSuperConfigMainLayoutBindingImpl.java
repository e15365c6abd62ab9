/*
 * Maps the configuration screen's inflated root into seven slots and builds the binding from them;
 * the root is slot 0 and the six views with ids fill slots 1 to 6.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigMainLayoutBindingImpl extends FolderSuperConfigMainLayoutBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.config_rv, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.ok, 6);
    }

    public FolderSuperConfigMainLayoutBindingImpl(View root) {
        // 7 is one more than the highest slot in sViewsWithIds, which is ok at 6.
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private FolderSuperConfigMainLayoutBindingImpl(View root, Object[] bindings) {
        // bottomLayout is the first view argument but sits in slot 4; preview, the last argument,
        // is slot 1.
        super(null, root, (LinearLayout) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[6], (FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
