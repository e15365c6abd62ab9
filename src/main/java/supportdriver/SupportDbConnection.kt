package supportdriver

import app.db.DatabaseConnection
import supportdb.SupportDatabase

/** A driver connection over a support database: statements go to [db]. */
class SupportDbConnection(@JvmField val db: SupportDatabase) : DatabaseConnection {
    override fun execSQL(sql: String) = db.execSQL(sql)
}
