/*
 * Runnable that ends the launcher's own process through UIUtil.killSelf with the application
 * context, whatever action code it holds.
 */
package com.welrovan.os14.launcher

import com.welrovan.os14.launcher.util.UIUtil

internal class KillProcessRunnable(val action: Int) : Runnable {
    /**
     * Both action codes end the process.
     */
    override fun run() {
        when (action) {
            0 -> UIUtil.killSelf(LauncherApplication.getContext())
            else -> UIUtil.killSelf(LauncherApplication.getContext())
        }
    }

}
