package app.ads;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

/**
 * Each method takes an if_.c_2 continuation as its final parameter.
 */
public interface RewardLoader {
    Object loadReward(if_.c_2 continuation);

    Object showReward(if_.c_2 continuation);

    ef.l_2 toRewardResult(RewardItem rewardItem, if_.c_2 continuation);
}
