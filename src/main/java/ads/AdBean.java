package ads;

import android.app.Activity;
import android.content.Context;

/**
 * One ad slot of the config: its type (interstitial, app_open, reward, reward_interstitial...),
 * place, source (admob, fb, zmob) and unit ids. duplicateOf points at the first slot with the same
 * pid.
 */
public abstract class AdBean {
    public String type;
    public String place;
    public String source;
    public String pid;
    public String backupPid;
    public AdBean duplicateOf;
    public AdCallback listener;

    public void setType(String type) {
        this.type = type;
    }

    public void setCallback(AdCallback callback) {
        this.listener = callback;
    }

    public abstract boolean isLoaded();

    /** The loaded ad object of the SDK, or null. */
    public abstract Object getAd();

    /** Asks the source for an ad. */
    public abstract void load(Context context);

    /** Shows the loaded ad; a slot with nothing loaded asks for one instead. */
    public void show(Activity activity) {
        if (!isLoaded()) {
            load(activity);
        }
    }

    /** Shows a rewarding ad with the listener; false when nothing could be shown. */
    public boolean showReward(Activity activity, AdCallback callback) {
        return false;
    }
}
