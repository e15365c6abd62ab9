package callbacks;

import supportdb.SupportDatabase;

/**
 * Runs after an automatic schema migration, on the migrated database.
 */
public interface ItemCallback {
    void onMigrated(SupportDatabase db);
}
