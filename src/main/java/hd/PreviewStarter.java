package hd;

import android.app.Activity;

/** Starts the live preview of a preview screen (DispatchRunnable kind 2 runs it). */
public final class PreviewStarter {
    public final Activity activity;

    public PreviewStarter(Activity activity) {
        this.activity = activity;
    }
}
