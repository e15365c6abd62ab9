/*
 * Builds a PreviewItem for each launcher activity, holding a plain bitmap of its icon and a themed
 * one from the activity's themeUtil, and stops once the shared list plus the new items reach 12.
 * The icon work runs in the caller's coroutine context; only the list append and the adapter
 * refresh move to the main dispatcher.
 */
package storeui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.PreviewItem

/** Fills ThemePreviewActivity.loadedThemes up to 12 launcher apps, each with its icon drawn in the theme's style. */
suspend fun PreviewThemesLoader(activity: ThemePreviewActivity) {
    val pm = activity.packageManager
    val apps = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
    val items = ArrayList<PreviewItem>()
    for (info in apps) {
        // Example: with 10 themes already loaded, two items are built and the loop stops.
        if (ThemePreviewActivity.loadedThemes.size + items.size >= 12) break
        val drawable = info.loadIcon(pm)
        val item = PreviewItem()
        item.label = info.loadLabel(pm).toString()
        item.name = info.activityInfo.packageName
        item.tag = info.activityInfo.name
        // The floor of 1 keeps a drawable without intrinsic size (-1) from giving createBitmap a
        // zero or negative size, which it rejects.
        val size = maxOf(drawable.intrinsicWidth, drawable.intrinsicHeight, 1)
        item.bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also {
            drawable.setBounds(0, 0, size, size)
            drawable.draw(Canvas(it))
        }
        item.bitmapFromSvg = activity.themeUtil.createThemedIcon(activity, drawable, item.tag, item.name)
        items.add(item)
    }
    // New items are gathered first, so the shared list and its adapter change together on the main
    // thread with one notify.
    withContext(Dispatchers.Main) {
        ThemePreviewActivity.loadedThemes.addAll(items)
        activity.adapter.notifyDataSetChanged()
    }
}
