/*
 * Base for a schema step from startVersion to endVersion. The connection overload forwards to the
 * database overload when the connection wraps a database and throws otherwise. The database
 * overload also throws, so subclasses must override one of them.
 */
package callbacks

import app.core.NotImplementedError
import app.db.DatabaseConnection
import supportdb.SupportDatabase
import supportdriver.SupportDbConnection

abstract class SqlMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    open fun migrate(sQLiteConnection: DatabaseConnection) {
        if (sQLiteConnection is SupportDbConnection) {
            migrate(sQLiteConnection.db)
        } else {
            throw NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.")
        }
    }

    open fun migrate(db: SupportDatabase) {
        throw NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.")
    }
}
