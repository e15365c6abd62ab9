package dependencies;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.os14.launcher.Utilities;

/**
 * Objects the picker shares across its activities (ConfigInit.getAppDependencies()): the
 * connectivity monitor, made on first use, and the preference store.
 */
public final class AppDependencies {
    public Object networkMonitor;
    private PreferenceStore preferenceStore;

    /** The preferences the picker keeps its launch counters in. */
    public static final class PreferenceStore {
        public final SharedPreferences sharedPreferences;

        PreferenceStore(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }
    }

    public synchronized PreferenceStore getPreferenceStore(Context context) {
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(Utilities.getPrefs(context.getApplicationContext()));
        }
        return preferenceStore;
    }
}
