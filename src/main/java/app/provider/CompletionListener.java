package app.provider;

import android.database.Cursor;
import android.net.Uri;

/** A content provider client: queries it, and releases it when done. */
public interface CompletionListener {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
