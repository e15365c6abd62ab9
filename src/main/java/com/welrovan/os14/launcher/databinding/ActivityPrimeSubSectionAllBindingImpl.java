/*
 * Builds the all-features section binding from an already inflated view tree. mapBindings gathers
 * views into an 11-slot array by the id-to-slot table. The private constructor casts each slot to
 * its expected widget and keeps slot 10 as the base class field, then tags the root and marks
 * itself dirty. No variables are bound, so executeBindings only clears mDirtyFlags, the state all
 * three overrides share under this object's lock.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.R;

public final class ActivityPrimeSubSectionAllBindingImpl extends ActivityPrimeSubSectionAllBinding  {

    /**
     * Ids map to slots 1 to 10; slot 0 holds the root CardView, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prime_sub_all_text, 1);
        sViewsWithIds.put(R.id.linear_prime_sub_silent_remove_ads, 2);
        sViewsWithIds.put(R.id.linear_prime_sub_silent_remove_ads_online, 3);
        sViewsWithIds.put(R.id.linear_prime_sub_silent_remove_ads_online_image, 4);
        sViewsWithIds.put(R.id.remove_ads_line1, 5);
        sViewsWithIds.put(R.id.remove_ads_line2, 6);
        sViewsWithIds.put(R.id.remove_ads_line3, 7);
        sViewsWithIds.put(R.id.linear_prime_sub_silent_remove_ads_image, 8);
        sViewsWithIds.put(R.id.prime_sub_trial, 9);
        sViewsWithIds.put(R.id.prime_sub_all_information_text, 10);
    }

    public ActivityPrimeSubSectionAllBindingImpl(View root) {
        // Size 11 is slot 0 plus the ten listed ids; null means no included layouts.
        this(root, ActivityPrimeSubSectionAllBindingImpl.mapBindings(root, 11, null, sViewsWithIds));
    }
    private ActivityPrimeSubSectionAllBindingImpl(View root, Object[] bindings) {
        super(null, root,
            (TextView) bindings[10]
            );
        // type checks on the layout's views that are not kept as fields
        ConstraintLayout linearPrimeSubSilentRemoveAds = (ConstraintLayout) bindings[2];
        // Slots follow the table, e.g. remove_ads_line2 is entry 6, so bindings[6] must be a
        // LinearLayout or this cast throws.
        LinearLayout removeAdsLine2 = (LinearLayout) bindings[6];
        LinearLayout primeSubTrial = (LinearLayout) bindings[9];
        LinearLayout removeAdsLine1 = (LinearLayout) bindings[5];
        LinearLayout linearPrimeSubSilentRemoveAdsImage = (LinearLayout) bindings[8];
        LinearLayout linearPrimeSubSilentRemoveAdsOnline = (LinearLayout) bindings[3];
        LinearLayout linearPrimeSubSilentRemoveAdsOnlineImage = (LinearLayout) bindings[4];
        LinearLayout removeAdsLine3 = (LinearLayout) bindings[7];
        TextView primeSubAllText = (TextView) bindings[1];
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One set bit replaces the all-ones start value, so hasPendingBindings stays true
                // until executeBindings zeroes it.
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
