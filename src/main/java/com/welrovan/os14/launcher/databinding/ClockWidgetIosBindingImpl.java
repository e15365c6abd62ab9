/*
 * Binds a layout given as an array of root views and keeps four ImageViews from slots 0 to 3. Like
 * the other bindings, it treats a zero dirty flag as up to date and any nonzero value as pending.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public final class ClockWidgetIosBindingImpl extends ViewDataBinding {
    public final ImageView clockDial;
    public final ImageView clockHour;
    public final ImageView clockMinute;
    public final ImageView clockSecond;
    private long mDirtyFlags;

    public ClockWidgetIosBindingImpl(View[] viewArr) {
        // No id map is passed, so the mapping itself must fill all four slots. A missing view
        // leaves a null field, and the setTag calls below then throw NullPointerException.
        this(viewArr, ViewDataBinding.mapBindings(viewArr, 4, null, null));
    }

    private ClockWidgetIosBindingImpl(View[] viewArr, Object[] objArr) {
        // The first root view becomes the binding's root, while setRootTag below receives the
        // whole array.
        super(0, viewArr[0], null);
        this.clockDial = (ImageView) objArr[0];
        this.clockHour = (ImageView) objArr[1];
        this.clockMinute = (ImageView) objArr[2];
        this.clockSecond = (ImageView) objArr[3];
        this.mDirtyFlags = -1L;
        this.clockDial.setTag(null);
        this.clockHour.setTag(null);
        this.clockMinute.setTag(null);
        this.clockSecond.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
