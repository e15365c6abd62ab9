package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The device's OAID (open anonymous device identifier) as the system identifier provider gives it:
 * supported when the system says so (persist.sys.identifierid.supported is "1"); oaid stays null
 * until a query finds a value.
 */
public final class OaidManager {
    public static volatile OaidManager instance;
    public static Context context;
    public static boolean isSupported;
    public static String oaid;
    /** Watches the provider so a value that comes later is read then. */
    public static OaidObserver observer;

    public static OaidManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
                    isSupported = "1".equals(systemProperty("persist.sys.identifierid.supported"));
                    instance = new OaidManager();
                }
            }
        }
        return instance;
    }

    /** Type 0 reads the OAID from the provider into oaid. */
    public static void queryId(int type) {
        if (type != 0) return;
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (RuntimeException e) {
            // No provider or no permission: the OAID stays as it was.
        }
    }

    private static String systemProperty(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, key, "0");
        } catch (ReflectiveOperationException e) {
            return "0";
        }
    }
}
