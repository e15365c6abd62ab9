/*
 * Records the outcome of a rewarded ad load in one AdManager2: the loaded ad, or null, and a
 * loadState of "suc" or "fail". On success it attaches the manager's rewardedAdEventCallback so
 * later show events reach the listener. Reward grants go to that listener as onAdReward.
 */
package ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

public final class RewardedAdLoadCallback implements AdLoadCallback, OnUserEarnedRewardListener {
    public final AdManager2 manager;

    public RewardedAdLoadCallback(AdManager2 manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        adError.getMessage();
        // A failure also drops any ad that was loaded earlier.
        this.manager.rewardedAd = null;
        this.manager.loadState = "fail";
    }

    @Override
    public void onAdLoaded(Object ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;
        this.manager.rewardedAd = rewardedAd;
        this.manager.loadState = "suc";
        rewardedAd.setAdEventCallback(this.manager.rewardedAdEventCallback);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdCallback mAdListener = this.manager.listener;
        if (mAdListener != null) {
            mAdListener.onAdReward();
        }
    }
}
