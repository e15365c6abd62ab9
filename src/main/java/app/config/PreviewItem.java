package app.config;

/** A database that runs SQL statements. */
public interface PreviewItem {
    void execSQL(String sql);
}
