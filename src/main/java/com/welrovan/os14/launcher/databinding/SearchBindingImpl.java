/*
 * Maps fifteen slots from the search layout, passes six of them to the parent's fields and casts
 * the rest only to check their types. Slots 0 and 1, parent and searchContainer, have no entry in
 * the id map, so mapBindings can place them only through their tags. Both tags are cleared once
 * the views are mapped. invalidateAll sets the dirty flag to 1, and executeBindings sets it back
 * to 0 without touching any view.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.search.view.ObservableNestedScrollView;
import com.midelor.blur.util.BlurConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class SearchBindingImpl extends SearchBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // In the id map, slots 2 searchEngine, 3 searchResult, 9 helperView and 13 bottom reach
        // fields. The other nine slots are locals checked by cast.
        sparseIntArray.put(2131363866, 2);
        sViewsWithIds.put(2131363901, 3);
        sViewsWithIds.put(2131362873, 4);
        sViewsWithIds.put(2131362170, 5);
        sViewsWithIds.put(2131363880, 6);
        sViewsWithIds.put(2131364473, 7);
        sViewsWithIds.put(2131364469, 8);
        sViewsWithIds.put(2131362852, 9);
        sViewsWithIds.put(2131364471, 10);
        sViewsWithIds.put(2131364470, 11);
        sViewsWithIds.put(2131364472, 12);
        sViewsWithIds.put(2131362097, 13);
        sViewsWithIds.put(2131363862, 14);
    }

    /**
     * If a view in the layout changes type, the casts throw ClassCastException.
     */
    public SearchBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 15, null, sViewsWithIds));
    }

    private SearchBindingImpl(View root, Object[] bindings) {
        // parent is slot 0 and searchContainer is slot 1. The remaining four arguments are plain
        // View casts, which accept any view type.
        super(null, root, (View) bindings[13], (View) bindings[9], (BlurConstraintLayout) bindings[0], (RelativeLayout) bindings[1], (View) bindings[2], (View) bindings[3]);
        // Checks the view types even where no field keeps them
        LinearLayout contentLayout = (LinearLayout) bindings[5];
        ObservableNestedScrollView scrollView = (ObservableNestedScrollView) bindings[4];
        FrameLayout frameLayout = (FrameLayout) bindings[14];
        LinearLayout innerLayout = (LinearLayout) bindings[6];
        EditText searchInput = (EditText) bindings[8];
        ImageView middleIcon = (ImageView) bindings[11];
        ImageView startIcon = (ImageView) bindings[10];
        ImageView endIcon = (ImageView) bindings[12];
        ImageView extraIcon = (ImageView) bindings[7];
        this.mDirtyFlags = -1;
        this.parent.setTag((Object) null);
        // Both tagged views have their tags cleared before setRootTag attaches this binding to the
        // root.
        this.searchContainer.setTag((Object) null);
        setRootTag(root);
        // Replaces the -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
