package hd;

import android.app.Activity;

/** A preview screen's state change (WallpaperRunnable mode 2 hands it to host.updateState). */
public final class PreviewTask {
    public final Activity host;

    public PreviewTask(Activity host) {
        this.host = host;
    }
}
