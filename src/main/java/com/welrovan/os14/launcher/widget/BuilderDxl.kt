package com.welrovan.os14.launcher.widget

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.io.InputStream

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

    /**
     * A file of the compose style called name: from its downloaded folder, else from the built-in
     * styles in the assets (compose_widget/<name>/); null when neither has it.
     */
    @JvmStatic
    fun openStyleFile(context: Context, name: String?, file: String?): InputStream? {
        if (name.isNullOrEmpty() || file.isNullOrEmpty()) return null
        val downloaded = File(File(get_dir(context, FOLDER_CW_DEF), name), file)
        if (downloaded.isFile) return downloaded.inputStream()
        return runCatching { context.assets.open("$FOLDER_CW_DEF/$name/$file") }.getOrNull()
    }

    /** The layers of the compose style called name (its layer.json); null when it has none or they can't be read. */
    @JvmStatic
    fun readStyle(context: Context, name: String?): ClockFreeStyleBean? = runCatching {
        openStyleFile(context, name, "layer.json")?.bufferedReader()?.use { Gson().fromJson(it, ClockFreeStyleBean::class.java) }
    }.getOrNull()
}
