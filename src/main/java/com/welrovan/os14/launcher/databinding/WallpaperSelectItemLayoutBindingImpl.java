/*
 * Binds a wallpaper selection item whose ids match those of the theme selection item: the same
 * background, image, check box and label ids fill slots 1 to 4 of a five-slot array. Unlike the
 * theme item, it has no preview navigation slot, and its views stay local to the constructor
 * rather than being exposed as fields. Root tag handling and the dirty-flag cycle match the other
 * bindings.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.os14.launcher.R;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class WallpaperSelectItemLayoutBindingImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1;
     * hasPendingBindings reports true until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364384, 1);
        sViewsWithIds.put(R.id.theme_iv, 2);
        sViewsWithIds.put(R.id.theme_check_iv, 3);
        sViewsWithIds.put(R.id.theme_check_tv, 4);
    }

    public WallpaperSelectItemLayoutBindingImpl(View view) {
        super(0, view, null);
        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds);
        CheckBox themeCheckIv = (CheckBox) bindings[3];
        TextView themeCheckTv = (TextView) bindings[4];
        ShapeableImageView themeIv = (ShapeableImageView) bindings[2];
        ConstraintLayout themeselectedBg = (ConstraintLayout) bindings[1];
        LinearLayout root = (LinearLayout) bindings[0];
        root.setTag(null);
        this.setRootTag(view);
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
