package supportdb

/** A database opened through the support (framework SQLite) API rather than a driver. */
interface SupportDatabase {
    fun execSQL(sql: String)
}
