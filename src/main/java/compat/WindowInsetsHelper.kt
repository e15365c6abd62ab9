/*
 * Reads the current window's insets from the WindowManager's current window metrics (API 30 or
 * newer) and wraps them as WindowInsetsCompat without a view.
 */
package compat

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import app.ads.PermissionUtils

object WindowInsetsHelper {
    fun getWindowInsets2(context: Context): WindowInsetsCompat {
        val windowInsets: WindowInsets = (PermissionUtils.getWindowService(context) as WindowManager).currentWindowMetrics.windowInsets
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null)
    }
}
