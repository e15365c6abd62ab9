package app.database;

import java.io.Closeable;

/** One record being written to a table; commit stores it, close releases it. */
public interface DatabaseRecord extends Closeable {
    void commit();
}
