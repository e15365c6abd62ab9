/*
 * Ad callback tied to a WallpaperSetClickListener: a reward sets the rewarded flag on the owner's
 * activity and then posts a DispatchRunnable to that activity's UI thread; showing the ad
 * dismisses the owner's listener if it is still showing.
 */
package app.launcher.ui;

import com.welrovan.theme.store.WallpaperSetActivity;

import ads.AdCallback;

public final class RewardAdCallback extends AdCallback
{
    public final WallpaperSetClickListener owner;

    public RewardAdCallback(WallpaperSetClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdReward()
    {
        WallpaperSetActivity activity;
        (activity = this.owner.activity).rewarded = true;
        activity.runOnUiThread(new DispatchRunnable(this, 1));
    }

    @Override
    public final void onAdShow()
    {
        WallpaperSetClickListener owner = this.owner;
        if (owner.listener.isShowing()) {
            owner.listener.dismiss();
        }
    }
}
