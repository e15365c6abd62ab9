/*
 * Binds the wallpaper selection layout by mapping eight ids into a nine-slot array, with the
 * ConstraintLayout root in slot 0. The constructor casts each slot to a widget type, then clears
 * the root tag, tags the view with this binding and invalidates it. executeBindings writes no
 * values, so the binding only tracks whether a rebind is pending.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import app.databinding2.GenericBindingBase;

import androidx.databinding.ViewDataBinding;

public final class WallpaperSelectLayoutBindingImpl extends GenericBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363985, 1);
        sViewsWithIds.put(2131362215, 2);
        sViewsWithIds.put(2131364210, 3);
        sViewsWithIds.put(2131363952, 4);
        sViewsWithIds.put(2131363953, 5);
        sViewsWithIds.put(2131363950, 6);
        sViewsWithIds.put(R.id.theme_select_goto, 7);
        sViewsWithIds.put(2131363149, 8);
    }

    public WallpaperSelectLayoutBindingImpl(View view) {
        super(0, view, null);
        Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds);
        // Slot numbers follow sViewsWithIds, not the order of these declarations. Slot 8 comes
        // from the last id put in the static block and must be a LinearLayout, slot 7 comes from
        // R.id.theme_select_goto and must be a TextView, and slot 3 must be an ImageView. A type
        // mismatch throws ClassCastException here.
        TextView defaultTitle = (TextView) bindings[2];
        LinearLayout defaultIv = (LinearLayout) bindings[8];
        RecyclerView localLy = (RecyclerView) bindings[6];
        TextView leftGuideline = (TextView) bindings[4];
        TextView localImgLy = (TextView) bindings[5];
        RelativeLayout liveIv = (RelativeLayout) bindings[1];
        ImageView localTitleLy = (ImageView) bindings[3];
        TextView rootView = (TextView) bindings[7];
        ConstraintLayout navLy = (ConstraintLayout) bindings[0];
        navLy.setTag(null);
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
