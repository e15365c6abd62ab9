package app.config;

/** The database open helper that an OpenHelperFactory creates from a DatabaseConfig; the tree calls none of its members. */
public interface LayoutListener {
}
