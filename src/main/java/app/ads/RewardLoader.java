package app.ads;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

/**
 * Each method takes an kotlin.coroutines.Continuation continuation as its final parameter.
 */
public interface RewardLoader {
    Object loadReward(kotlin.coroutines.Continuation continuation);

    Object showReward(kotlin.coroutines.Continuation continuation);

    kotlin.Unit toRewardResult(RewardItem rewardItem, kotlin.coroutines.Continuation continuation);
}
