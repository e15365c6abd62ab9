/*
 * Immutable bundle of a context, optional name, callback and the downgrade and destructive
 * migration flags.
 */
package app.config

import android.content.Context
import app.view.ScrubHelper

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: ScrubHelper,
    val allowMigrationOnDowngrade: Boolean,
    val allowDestructiveMigration: Boolean
)
