/*
 * Binds a screen made of a NestedScrollView root, a LinearLayout, an included
 * prime_guide_dialog_layout and a WebView. The included layout gets its own binding, which is
 * registered as a contained binding. Each flag query, rebind and invalidation here is passed on to
 * that binding, so the two stay in step.
 */
package com.welrovan.os14.launcher.databinding;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

public final class PrimeGuideActivityBindingImpl extends PrimeGuideActivityBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // There are four slots, and slot 1, the LinearLayout, is the parent of the include. The
        // include's binding goes into slot 2 under the given layout id.
        sIncludes = new IncludedLayouts(4);
        String[] strArr = {"prime_guide_dialog_layout"};
        int[] iArr = {2};
        int[] iArr2 = {2131559082};
        ((String[][]) sIncludes.layouts)[1] = strArr;
        ((int[][]) sIncludes.indexes)[1] = iArr;
        ((int[][]) sIncludes.layoutIds)[1] = iArr2;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364677, 3);
    }

    public PrimeGuideActivityBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, sIncludes, sViewsWithIds));
    }

    private PrimeGuideActivityBindingImpl(View root, Object[] bindings) {
        super(null, root, (PrimeGuideDialogLayoutBinding) bindings[2], (WebView) bindings[3]);
        this.mDirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        // Makes the included binding route its rebind requests through this binding.
        setContainedBinding(this.primeGuideContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding is clean, so pending work in the child also
        // counts as pending here.
        if (this.primeGuideContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.primeGuideContainer.executeBindingsInternal();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value reads as pending, and the included binding is invalidated as well
            // before one rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.primeGuideContainer.invalidateAll();
        requestRebind();
    }
}
