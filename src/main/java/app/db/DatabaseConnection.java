package app.db;

/** An open database connection. */
public interface DatabaseConnection {
    void execSQL(String sql);
}
