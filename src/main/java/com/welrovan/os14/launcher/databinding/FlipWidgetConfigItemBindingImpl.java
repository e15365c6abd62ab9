/*
 * Binds a flip widget config item whose ConstraintLayout root holds a preview, a title, edit and
 * delete images, and one more ImageView. The constructor maps six slots by id, hands five of them
 * to the parent class in its field order, clears the root's tag and records this binding on the
 * root. It then marks the binding dirty so that one rebind runs executeBindings, which only resets
 * the flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.views.InterceptFrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FlipWidgetConfigItemBindingImpl extends FlipWidgetConfigItemBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364730, 1);
        sViewsWithIds.put(2131364726, 2);
        sViewsWithIds.put(2131364732, 3);
        sViewsWithIds.put(2131364723, 4);
        // Each id's value is its slot: the entry with slot 4 becomes widgetEdit and the one with
        // slot 5 becomes widgetDelete, as the casts below show.
        sViewsWithIds.put(2131364721, 5);
    }

    public FlipWidgetConfigItemBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }
    private FlipWidgetConfigItemBindingImpl(View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slot 0 goes to
        // flipWidgetItem, 5 to widgetDelete, 4 to widgetEdit, 2 to widgetPreview and 3 to
        // widgetTitle.
        super(null, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[4]
            , (InterceptFrameLayout) bindings[2]
            , (TextView) bindings[3]
            );
        // Slot 1 is the one mapped view that is held only in this local.
        ImageView mboundView1 = (ImageView) bindings[1];
        // flipWidgetItem is the root from slot 0, so this clears the root's tag before setRootTag
        // uses it.
        this.flipWidgetItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
