package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding2.GenericBindingBase;

/** The dirty flag of the bindings here whose layouts hold no binding expressions (only views). */
public abstract class DirtyFlagBinding extends GenericBindingBase {
    /** Public because the modules' mappers set it (-1L, all dirty) before invalidateAll(). */
    public long mDirtyFlags;

    public DirtyFlagBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
