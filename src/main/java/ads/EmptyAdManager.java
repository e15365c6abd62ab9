package ads;

import android.content.Context;

/** What AdManager.getInstance hands out before the manager is ready: it holds no ad and loads none. */
public class EmptyAdManager extends AdManager {
    @Override
    public void preloadAds(Context context) {
    }

    @Override
    public void preloadOnStartup(Context context) {
    }
}
