package ads;

/**
 * What an ad slot tells its caller: the ad showed, closed, or earned its reward. Each does nothing
 * unless overridden. The slots keep it as their listener (AdBean.listener).
 */
public abstract class AdCallback {
    public void onAdShow() {
    }

    public void onAdClosed() {
    }

    public void onAdReward() {
    }
}
