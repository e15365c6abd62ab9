/*
 * RewardItem whose getAmount always returns 1 and whose getType always returns an empty string.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

public final class DefaultRewardItem implements RewardItem {

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }
}
