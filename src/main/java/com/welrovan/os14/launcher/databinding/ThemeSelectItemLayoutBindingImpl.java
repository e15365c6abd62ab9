/*
 * Concrete binding for the theme selection item. It maps five ids plus the root into a six-slot
 * array and passes the typed views up to the abstract base's public fields. Java requires the
 * super call to come first, so the public constructor builds the array in its delegating call and
 * the private constructor receives it. Afterwards the root tag is cleared, the binding is attached
 * to the view and all bindings are marked dirty; executeBindings only resets the flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.os14.launcher.R;

import androidx.databinding.ViewDataBinding;

public final class ThemeSelectItemLayoutBindingImpl extends ThemeSelectItemLayoutBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364384, 1);
        sViewsWithIds.put(R.id.theme_iv, 2);
        sViewsWithIds.put(R.id.theme_preview_nav, 3);
        sViewsWithIds.put(R.id.theme_check_iv, 4);
        sViewsWithIds.put(R.id.theme_check_tv, 5);
    }

    private long mDirtyFlags = -1L;

    public ThemeSelectItemLayoutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    // Maps the layout once and hands the found views to the base binding.
    private ThemeSelectItemLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (CheckBox) bindings[4],
                (TextView) bindings[5],
                (ShapeableImageView) bindings[2],
                (RelativeLayout) bindings[3],
                (ConstraintLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so that the library can later look up the binding
        // from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
