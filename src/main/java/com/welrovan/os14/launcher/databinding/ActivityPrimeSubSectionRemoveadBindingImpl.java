/*
 * Builds the remove-ads section binding. mapBindings collects a 4-slot array, and the constructor
 * casts each slot and keeps slot 3 as the base field, then tags the root and marks itself dirty.
 * With no bound variables, executeBindings just clears mDirtyFlags.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welrovan.os14.launcher.R;

public final class ActivityPrimeSubSectionRemoveadBindingImpl extends ActivityPrimeSubSectionRemoveadBinding  {

    /**
     * Three ids map to slots 1 to 3; slot 0 is the root CardView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prime_sub_all_text, 1);
        sViewsWithIds.put(R.id.linear_prime_sub_silent_remove_ads_online, 2);
        sViewsWithIds.put(R.id.prime_sub_remove_ad_information_text, 3);
    }

    public ActivityPrimeSubSectionRemoveadBindingImpl(View root) {
        // Four slots: the root plus three ids.
        this(root, ActivityPrimeSubSectionRemoveadBindingImpl.mapBindings(root, 4, null, sViewsWithIds));
    }
    private ActivityPrimeSubSectionRemoveadBindingImpl(View root, Object[] bindings) {
        super(null, root,
            (TextView) bindings[3]
            );
        // type checks on the layout's views that are not kept as fields
        LinearLayout linearPrimeSubSilentRemoveAdsOnline = (LinearLayout) bindings[2];
        // bindings[1] comes from the prime_sub_all_text entry and must be a TextView, or the cast
        // throws.
        TextView primeSubAllText = (TextView) bindings[1];
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value, so hasPendingBindings reports true until
                // executeBindings runs.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
