package gmail;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for Gmail's content provider (authority com.google.android.gm), which no machine here has. It answers
 * content://com.google.android.gm/<account>/labels with the columns canonicalName and numUnreadConversations, a row
 * per label of that account in its data file (stubs/gmail/data/labels.tsv: account, label, unread, tab-separated).
 * Tests register it under that authority; the app's manifest does not name it.
 */
public class GmailLabelsProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor labels = new MatrixCursor(new String[]{"canonicalName", "numUnreadConversations"});
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/gmail/data/labels.tsv"), StandardCharsets.UTF_8)) {
                String[] row = line.split("\t");
                if (row.length == 3 && uri.getPathSegments().size() == 2 && row[0].equals(uri.getPathSegments().get(0))
                        && "labels".equals(uri.getPathSegments().get(1))) labels.addRow(new Object[]{row[1], Integer.parseInt(row[2])});
            }
        } catch (IOException e) {
            // no data: no labels
        }
        return labels;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
