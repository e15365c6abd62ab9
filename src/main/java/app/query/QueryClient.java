package app.query;

import android.database.Cursor;
import android.net.Uri;

/** Queries one content provider for rows matching a query string; close releases the provider. */
public interface QueryClient {
    Cursor queryRows(Uri uri, String[] projection, String[] selectionArgs);
    void close();
}
