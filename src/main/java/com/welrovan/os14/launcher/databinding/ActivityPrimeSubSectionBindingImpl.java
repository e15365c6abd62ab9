/*
 * Builds the subscription screen binding and nests four section bindings inside it. mapBindings
 * fills a 7-slot array, using sIncludes for the included sections and sViewsWithIds for the close
 * button. The constructor casts the slots into the base fields and registers each section as
 * contained. invalidateAll, hasPendingBindings and executeBindings act on this object's
 * mDirtyFlags, then on the four sections in one fixed order.
 */
package com.welrovan.os14.launcher.databinding;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.R;

public final class ActivityPrimeSubSectionBindingImpl extends ActivityPrimeSubSectionBinding  {

    /**
     * The static block fills only entry 1, so the sections included inside the slot 1 view land in
     * slots 2 to 5 in listed order, e.g. the removead layout in bindings[3].
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);

    private static final SparseIntArray sViewsWithIds;
    static {
        ((String[][]) sIncludes.layouts)[1] =
            new String[] {"activity_prime_sub_section_all", "activity_prime_sub_section_removead", "activity_prime_sub_section_unlock_feature", "activity_prime_sub_section_unlock_theme"};
        ((int[][]) sIncludes.indexes)[1] = new int[] {2, 3, 4, 5};
        ((int[][]) sIncludes.layoutIds)[1] =
            new int[] {R.layout.activity_prime_sub_section_all, R.layout.activity_prime_sub_section_removead, R.layout.activity_prime_sub_section_unlock_feature, R.layout.activity_prime_sub_section_unlock_theme};
        sViewsWithIds = new SparseIntArray();
        // The one listed id lands in slot 6, which the constructor casts to the close ImageView.
        sViewsWithIds.put(2131362264, 6);
    }

    public ActivityPrimeSubSectionBindingImpl(View root) {
        this(root, ActivityPrimeSubSectionBindingImpl.mapBindings(root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPrimeSubSectionBindingImpl(View root, Object[] bindings) {
        super(null, root,
            (ImageView) bindings[6],
            (ConstraintLayout) bindings[0],
            (ActivityPrimeSubSectionAllBinding) bindings[2],
            (ActivityPrimeSubSectionRemoveadBinding) bindings[3],
            (ActivityPrimeSubSectionUnlockFeatureBinding) bindings[4],
            (ActivityPrimeSubSectionUnlockThemeBinding) bindings[5]
            );
        this.llMainContent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Makes this binding the container of each section, so their rebind requests are routed
        // through it.
        setContainedBinding(this.primeSubAll);
        setContainedBinding(this.primeSubRemoveAd);
        setContainedBinding(this.primeSubUnlockFeature);
        setContainedBinding(this.primeSubUnlockTheme);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The sections keep their own flags, so each is invalidated right after this one.
                mDirtyFlags = 0x10L;
        }
        primeSubAll.invalidateAll();
        primeSubRemoveAd.invalidateAll();
        primeSubUnlockFeature.invalidateAll();
        primeSubUnlockTheme.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any section makes the whole screen pending.
        if (primeSubAll.hasPendingBindings()) {
            return true;
        }
        if (primeSubRemoveAd.hasPendingBindings()) {
            return true;
        }
        if (primeSubUnlockFeature.hasPendingBindings()) {
            return true;
        }
        if (primeSubUnlockTheme.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Sections bind in the same order that invalidateAll touched them.
        primeSubAll.executeBindingsInternal();
        primeSubRemoveAd.executeBindingsInternal();
        primeSubUnlockFeature.executeBindingsInternal();
        primeSubUnlockTheme.executeBindingsInternal();
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
