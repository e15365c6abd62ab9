package app.launcher.ui

import android.os.AsyncTask
import app.launcher.task.ThemeUnzipTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A FileOutputStream that adds each written length to its owner's bytesCopied and publishes the
 * running total. mode records the owner type: 0 is a download, 1 is an unzip, 2 is a download of
 * the theme download screen.
 */
class ProgressFileOutputStream : FileOutputStream {

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> {
                super.write(b, off, len)
                // mode is set by the same constructor that sets task, so this cast always matches.
                val task = task as ThemeDownloadTask
                task.bytesCopied = task.bytesCopied + len
                ThemeDownloadTask.reportProgress(task, *arrayOf(task.bytesCopied))
            }

            2 -> {
                super.write(b, off, len)
                val task = task as ThemeDownloadTask2
                task.bytesCopied = task.bytesCopied + len
                ThemeDownloadTask2.postProgress(task, arrayOf(task.bytesCopied))
            }

            else -> {
                super.write(b, off, len)
                val task = task as ThemeUnzipTask
                task.bytesCopied = task.bytesCopied + len
                ThemeUnzipTask.reportProgress(task, *arrayOf(task.bytesCopied))
            }
        }
    }

    val task: AsyncTask<*, *, *>
    val mode: Int

    constructor(task: ThemeUnzipTask, file: File) : super(file) {
        mode = 1
        this.task = task
    }

    constructor(task: ThemeDownloadTask, file: File) : super(file) {
        mode = 0
        this.task = task
    }

    constructor(task: ThemeDownloadTask2, file: File) : super(file) {
        mode = 2
        this.task = task
    }
}
