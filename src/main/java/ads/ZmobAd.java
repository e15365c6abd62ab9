package ads;

import android.content.Context;

import java.util.ArrayList;

/** The in-house "recommended app" slot: pid is the number of apps it may pick from. */
public class ZmobAd extends AdBean {
    public int count;
    public ArrayList apps = new ArrayList();

    @Override
    public boolean isLoaded() {
        return !apps.isEmpty();
    }

    @Override
    public Object getAd() {
        return apps;
    }

    /** Takes the recommended apps from the cache. */
    @Override
    public void load(Context context) {
        apps = new ArrayList(AdCacheUtil.cache);
    }
}
