package registry;

import android.content.ContentResolver;
import android.content.Context;

import app.launcher.task.SharedHolder;

/**
 * The app's link to the launcher's customization provider: holder is a SharedHolder on its
 * ".grid_control" authority (buildUri gives the provider's paths), or null when that provider is
 * missing or not readable; contentResolver queries and updates those paths. One per process.
 */
public final class PackageRegistry {
    private static PackageRegistry instance;
    public final SharedHolder holder;
    public final ContentResolver contentResolver;
    /** The launcher's preferences, mirroring what is written through the provider. */
    public final android.content.SharedPreferences prefs;

    private PackageRegistry(Context context) {
        SharedHolder provider = new SharedHolder(context, 0);
        holder = provider.second != null ? provider : null;
        contentResolver = context.getContentResolver();
        prefs = com.welrovan.os14.launcher.Utilities.getPrefs(context);
    }

    public static synchronized PackageRegistry getInstance(Context context) {
        if (instance == null) instance = new PackageRegistry(context.getApplicationContext());
        return instance;
    }

    /** Whether the launcher's themed icons are on (the provider's "icon_themed" row); false without the provider. */
    public boolean isEnabled() {
        if (holder == null) return false;
        try (android.database.Cursor c = contentResolver.query(holder.buildUri("icon_themed"), null, null, null, null)) {
            return c != null && c.moveToFirst() && c.getInt(c.getColumnIndexOrThrow("boolean_value")) == 1;
        }
    }
}
