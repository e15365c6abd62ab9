/*
 * Gives one process-wide entry point to named SharedPreferences files. getInstance holds a single
 * helper, which is rebuilt when the application context differs. getSharedPreferences opens each
 * file once and caches it, and getEditor keeps one editor per file, so every put goes through that
 * shared editor and is applied at once. The other getters and putters wrap those two caches, and
 * commit flushes the cached editors synchronously.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Reads and writes SharedPreferences files by name. Every put is applied at once; commit() (or
 * commit(name)) also writes the pending edits to disk synchronously.
 */
public final class PreferenceHelper {
    private static PreferenceHelper sInstance;

    public final Context context;
    /** Open SharedPreferences, by file name. */
    public final HashMap<String, SharedPreferences> prefsCache = new HashMap<>();
    public final HashMap<String, SharedPreferences.Editor> editors = new HashMap<>();
    /** The system OpenID service once bound (ServiceConnectionListener), and the lock its waiter sleeps on. */
    public openid.OpenIdInterface openIdInterface;
    public final Object lock = new Object();
    /** The app's background handler (theme applying from the guide). */
    public final task.TaskHandler handler = task.TaskHandler.getInstance();

    private PreferenceHelper(Context context) {
        this.context = context;
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Any Context of the same app returns the same instance. A different application context
        // replaces it with a new helper whose caches are empty.
        if (sInstance == null || sInstance.context != app) sInstance = new PreferenceHelper(app);
        return sInstance;
    }

    public static PreferenceHelper get(Context context) { return getInstance(context); }

    public static PreferenceHelper getPrefs(Context context) { return getInstance(context); }

    /** The app's default preferences file, the one PreferenceManager.getDefaultSharedPreferences opens. */
    public static String getDefaultPrefName(Context context) { return context.getPackageName() + "_preferences"; }

    /**
     * These four helpers all return the same default file name: the package name followed by
     * "_preferences".
     */
    public static String getPrefsName(Context context) { return getDefaultPrefName(context); }

    public static String getPrefName(Context context) { return getDefaultPrefName(context); }

    public static String getCurrentUserId(Context context) { return getDefaultPrefName(context); }

    public static String getCurrentKey(Context context) { return getDefaultPrefName(context); }

    public synchronized SharedPreferences getSharedPreferences(String name) {
        SharedPreferences sp = prefsCache.get(name);
        if (sp == null) {
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            prefsCache.put(name, sp);
        }
        return sp;
    }

    /**
     * A file gets one editor, which every put reuses and which stays cached for the helper's
     * lifetime, so commit(name) later reaches the same editor.
     */
    public synchronized SharedPreferences.Editor getEditor(String name) {
        SharedPreferences.Editor e = editors.get(name);
        if (e == null) {
            e = getSharedPreferences(name).edit();
            editors.put(name, e);
        }
        return e;
    }

    /**
     * This static form applies the edit on the editor passed in; its value comes before its key.
     */
    public static void putFloat(SharedPreferences.Editor editor, float value, String key) {
        editor.putFloat(key, value).apply();
    }

    public void putBoolean(String name, String key, boolean value) { getEditor(name).putBoolean(key, value).apply(); }

    public void putFlag(String name, String key, boolean value) { putBoolean(name, key, value); }

    public void putString(String name, String key, String value) { getEditor(name).putString(key, value).apply(); }

    public void putFloat(String name, String key, float value) { getEditor(name).putFloat(key, value).apply(); }

    /**
     * The integer and long putters take value, name, key in that order, unlike putBoolean,
     * putString and the instance putFloat, which take name, key, value. save, saveInt and putColor
     * forward here unchanged.
     */
    public void putInt(int value, String name, String key) { getEditor(name).putInt(key, value).apply(); }

    public void putColor(int color, String name, String key) { putInt(color, name, key); }

    public void save(int value, String name, String key) { putInt(value, name, key); }

    public void saveInt(int value, String name, String key) { putInt(value, name, key); }

    public void putLong(long value, String name, String key) { getEditor(name).putLong(key, value).apply(); }

    public void remove(String name, String key) { getEditor(name).remove(key).apply(); }

    public boolean getBoolean(String name, String key, boolean def) { return getSharedPreferences(name).getBoolean(key, def); }

    public String getString(String name, String key, String def) { return getSharedPreferences(name).getString(key, def); }

    /** The stored string, or the string resource defRes when none is stored. */
    public String getString(int defRes, String name, String key) {
        // context.getString(defRes) is resolved on every call, even when the key is stored, so
        // defRes must be an existing string resource.
        return getSharedPreferences(name).getString(key, context.getString(defRes));
    }

    public String getStringWithDefaultRes(int defRes, String name, String key) { return getString(defRes, name, key); }

    public synchronized void commit() {
        // Each cached editor is written to disk on the calling thread, which waits for it. A file
        // never edited through getEditor has no editor and is skipped.
        for (SharedPreferences.Editor e : editors.values()) e.commit();
    }

    public synchronized void commit(String name) {
        SharedPreferences.Editor e = editors.get(name);
        // This does nothing for a file that no put has touched yet.
        if (e != null) e.commit();
    }
}
