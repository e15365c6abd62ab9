/*
 * Builds the unlock-theme section binding. mapBindings collects an 8-slot array by the id table.
 * The constructor casts each slot and keeps slot 7 as the base field, then tags the root and marks
 * itself dirty. No variables are bound, so executeBindings only clears mDirtyFlags, shared by all
 * three overrides under this object's lock.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.R;

public final class ActivityPrimeSubSectionUnlockThemeBindingImpl extends ActivityPrimeSubSectionUnlockThemeBinding  {

    /**
     * Seven ids map to slots 1 to 7; slot 0 is the root CardView.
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
        sViewsWithIds.put(R.id.prime_unlock_theme_information_text, 7);
    }

    public ActivityPrimeSubSectionUnlockThemeBindingImpl(View root) {
        // Eight slots: the root plus seven ids.
        this(root, ActivityPrimeSubSectionUnlockThemeBindingImpl.mapBindings(root, 8, null, sViewsWithIds));
    }
    private ActivityPrimeSubSectionUnlockThemeBindingImpl(View root, Object[] bindings) {
        super(null, root,
            (TextView) bindings[7]
            );
        // type checks on the layout's views that are not kept as fields
        ConstraintLayout linearPrimeSubSilentRemoveAds = (ConstraintLayout) bindings[2];
        // Slots follow the table, e.g. remove_ads_line2 is entry 6, so bindings[6] must be a
        // LinearLayout or this cast throws.
        LinearLayout removeAdsLine2 = (LinearLayout) bindings[6];
        LinearLayout removeAdsLine1 = (LinearLayout) bindings[5];
        LinearLayout linearPrimeSubSilentRemoveAdsOnline = (LinearLayout) bindings[3];
        LinearLayout linearPrimeSubSilentRemoveAdsOnlineImage = (LinearLayout) bindings[4];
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
