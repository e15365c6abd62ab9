/*
 * Builds the title binding by mapping the root into two slots, the root at 0 and the view with id
 * title at 1, then casts slot 1 to TextView for the superclass.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FolderSuperConfigSectionTitleBindingImpl extends FolderSuperConfigSectionTitleBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public FolderSuperConfigSectionTitleBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private FolderSuperConfigSectionTitleBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // A first rebind request; with no expressions it only resets the dirty flag.
        invalidateAll();
    }
}
