package app.palette;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/** Runs a calendar events query with its selection, arguments and order in a Bundle (Android R on). */
public final class CalendarQueryHelper {
    private CalendarQueryHelper() {
    }

    /** Returns null when the provider is missing or refuses the query (no calendar permission). */
    public static Cursor queryEvents(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        try {
            return resolver.query(uri, projection, queryArgs, null);
        } catch (Exception e) {
            return null;
        }
    }
}
