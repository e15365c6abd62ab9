package app.database;

/** A database connection that opens tables for writing records. */
public interface DatabaseConnection {
    DatabaseRecord openTable(String name);
}
