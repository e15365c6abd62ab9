package app.config;

/** Makes the database helper for a configuration. */
public interface OpenHelperFactory {
    LayoutListener create(DatabaseConfig config);
}
