package app.room;

import android.content.Context;

import app.db.DatabaseConnection;
import helper.AppInstallHelper;

/** Connection set-up of one database: its configuration, whether the first connection configured it, and the open callback. */
public final class PageChangeCallback {
    public static final class Configuration {
        public final Context context;
        public final JournalMode journalMode;

        public Configuration(Context context, JournalMode journalMode) {
            this.context = context;
            this.journalMode = journalMode;
        }
    }

    public interface OpenCallback {
        void onConnectionOpened(DatabaseConnection db);
    }

    public final Configuration configuration;
    public final OpenCallback openCallback;
    public boolean configured;
    public boolean initializing;

    public PageChangeCallback(Configuration configuration, OpenCallback openCallback) {
        this.configuration = configuration;
        this.openCallback = openCallback;
    }

    /** First connection: journal mode and sync flag of the configuration, connection settings, then the open callback. */
    public static void configureDatabase(PageChangeCallback cb, DatabaseConnection db) {
        boolean wal = cb.configuration.journalMode == JournalMode.WRITE_AHEAD_LOGGING;
        AppInstallHelper.execSql(db, wal ? "PRAGMA journal_mode = WAL" : "PRAGMA journal_mode = TRUNCATE");
        AppInstallHelper.execSql(db, wal ? "PRAGMA synchronous = NORMAL" : "PRAGMA synchronous = FULL");
        applyConnectionSettings(db);
        cb.configured = true;
        cb.openCallback.onConnectionOpened(db);
    }

    public static void applyConnectionSettings(DatabaseConnection db) {
        AppInstallHelper.execSql(db, "PRAGMA busy_timeout = 3000");
    }
}
