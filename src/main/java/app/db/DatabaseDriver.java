package app.db;

/** Opens database connections by file name (":memory:" for an in-memory one). */
public interface DatabaseDriver {
    DatabaseConnection openDatabase(String fileName);
}
