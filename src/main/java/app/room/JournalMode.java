/*
 * SQLite journal modes that PageChangeCallback applies on the first connection.
 */
package app.room;

public enum JournalMode {
    TRUNCATE, WRITE_AHEAD_LOGGING
}
