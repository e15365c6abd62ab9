/*
 * Tells the preview activity's adapter that all of its data changed, so every row is rebound.
 */
package app.launcher.ui

import com.welrovan.theme.store.ThemePreviewActivity

suspend fun AdapterRefreshTask(activity: ThemePreviewActivity) {
    activity.adapter.notifyDataSetChanged()
}
