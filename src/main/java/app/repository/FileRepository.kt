package app.repository

import android.content.Context

/** The icon-folder view model's file store; it keeps the application context it is given. */
class FileRepository {
    lateinit var context: Context
}
