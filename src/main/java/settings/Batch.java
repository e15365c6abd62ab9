package settings;

import android.content.SharedPreferences;

/** The wallpaper preferences that a PackageRegistry writes its pending set status to. */
public final class Batch {
    public final SharedPreferences preferences;

    public Batch(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
