/*
 * Binds the flip widget's item edit layout, a ConstraintLayout root holding seven
 * ShapeableImageView colour items. The public constructor maps the view tree into slots by id. The
 * private one casts each slot into a superclass field, tags the root and marks the binding dirty.
 * The layout sets nothing, so the dirty flag only records whether a rebind is still pending.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public final class FlipWidgetItemEditLayoutBindingImpl extends FlipWidgetItemEditLayoutBinding {
    /**
     * Maps each view id to a slot; slot 0 is left for the root, so item1 through item7 take slots
     * 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_config_color_item1, 1);
        sViewsWithIds.put(R.id.widget_config_color_item2, 2);
        sViewsWithIds.put(R.id.widget_config_color_item3, 3);
        sViewsWithIds.put(R.id.widget_config_color_item4, 4);
        sViewsWithIds.put(R.id.widget_config_color_item5, 5);
        sViewsWithIds.put(R.id.widget_config_color_item6, 6);
        sViewsWithIds.put(R.id.widget_config_color_item7, 7);
    }

    public FlipWidgetItemEditLayoutBindingImpl(View root) {
        // Eight slots: the root plus the seven mapped colour items.
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private FlipWidgetItemEditLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[2], (ShapeableImageView) bindings[3], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[7], (ConstraintLayout) bindings[0]);
        // -1 sets every bit, and the invalidateAll call below then replaces it with 1.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
            // Any nonzero value counts as pending; requestRebind later leads to executeBindings,
            // which sets the flag back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
