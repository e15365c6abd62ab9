/*
 * Finds the expanded-folder views in an inflated root and hands them to FolderExpandLayoutBinding,
 * then tags the root and requests a first rebind, which has nothing to set.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FolderExpandLayoutBindingImpl extends FolderExpandLayoutBinding {
    /**
     * Slot map: card 1, background 2, corners lt 3, lb 4, rt 5, rb 6, title 7, list 8; slot 0
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_folder_card_view, 1);
        sViewsWithIds.put(R.id.expand_folder_bg, 2);
        sViewsWithIds.put(R.id.expand_folder_bg_lt, 3);
        sViewsWithIds.put(R.id.expand_folder_bg_lb, 4);
        sViewsWithIds.put(R.id.expand_folder_bg_rt, 5);
        sViewsWithIds.put(R.id.expand_folder_bg_rb, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.rv_parent_scroll, 8);
    }

    public FolderExpandLayoutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    private FolderExpandLayoutBindingImpl(View root, Object[] bindings) {
        // The superclass takes its views in a different order from the slots, so each cast picks
        // its slot by id; for example expandFolderBgLb, the second view argument, reads slot 4.
        super(null, root, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[5], (CardView) bindings[1], (RecyclerView) bindings[8], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
