package compat

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.g2_2
import app.ads.PermissionUtils

object WindowInsetsHelper {
    fun getWindowInsets2(context: Context): g2_2 {
        // The insets come from the window service's current window metrics, not from a view.
        val windowInsets: WindowInsets = (PermissionUtils.getWindowService(context) as WindowManager).currentWindowMetrics.windowInsets
        return g2_2.h(null, windowInsets)
    }
}
