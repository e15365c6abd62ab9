package com.welrovan.os14.launcher.widget

import android.content.Context
import java.io.File

/** Folders where downloaded widget styles are unpacked (one sub-folder per style, with its layer.json). */
object BuilderDxl {
    /** Compose widget styles. */
    const val FOLDER_CW_DEF = "compose_widget"

    /** The app's external files folder of that name (internal files when there is no external storage), made if missing. */
    @JvmStatic
    fun get_dir(context: Context?, folder: String): File {
        val base = context!!.getExternalFilesDir(null) ?: context.filesDir
        return File(base, folder).apply { mkdirs() }
    }
}
