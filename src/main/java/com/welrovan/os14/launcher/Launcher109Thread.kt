/*
 * Stores true under the cling's flag key in the launcher's preferences, off the main thread.
 */
package com.welrovan.os14.launcher

import android.annotation.SuppressLint

@SuppressLint("ApplySharedPref")
internal class Launcher109Thread(val owner: Launcher109) : Thread("dismissClingThread") {
    override fun run() {
        val settings = Launcher.getPreferences(owner.launcher)
        val editor = settings.edit()
        editor.putBoolean(owner.flag, true)
        // Commit writes to disk synchronously, so it runs here on a background thread and not on
        // the UI thread.
        editor.commit()
    }
}
