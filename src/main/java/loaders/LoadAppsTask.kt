/*
 * Two stages share the result list. The background stage renders each launcher entry's icon into a
 * bitmap and copies the list into the shared IconItem.allItems under its lock. The main-thread
 * stage then trims, marks and sorts the list, stores it as SelectAppsActivity.apps, hides the
 * loading view and refreshes the grid. activityRef must be set before execute.
 */
package loaders

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.AsyncTask
import android.os.Process
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.g_2
import com.welrovan.select.activities.SelectAppsActivity
import items.IconItem
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Loads every launchable app into IconItem.allItems off the main thread, then hands the list (less
 * the filtered packages, with the passed selection ticked) to the picker if it is still open.
 */
class LoadAppsTask : AsyncTask<Void, Void, ArrayList<IconItem>>() {
    var activityRef: WeakReference<SelectAppsActivity>? = null

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): ArrayList<IconItem> {
        // If the picker is already gone, an empty list comes back and IconItem.allItems keeps its
        // old content.
        val activity = activityRef?.get() ?: return ArrayList<IconItem>()
        val pm = activity.packageManager
        val list = ArrayList<IconItem>()
        for (info in pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            val cn = info.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
            val d = info.loadIcon(pm)
            // Icons with no intrinsic size (reported as -1 or 0) still get a 1x1 bitmap, since
            // createBitmap rejects sizes below 1.
            val bmp = Bitmap.createBitmap(Math.max(1, d.intrinsicWidth), Math.max(1, d.intrinsicHeight), Bitmap.Config.ARGB_8888)
            d.setBounds(0, 0, bmp.width, bmp.height)
            d.draw(Canvas(bmp))
            list.add(IconItem(info.loadLabel(pm).toString(), bmp, cn.packageName, Process.myUserHandle(),
                Intent(Intent.ACTION_MAIN).setComponent(cn), cn))
        }
        // Clear and refill under the list's lock, so code that also locks on it never sees the
        // list half rebuilt.
        synchronized(IconItem.allItems) {
            IconItem.allItems.clear()
            IconItem.allItems.addAll(list)
        }
        return list
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: ArrayList<IconItem>) {
        val activity = activityRef?.get() ?: return
        // A picker that is finishing is left untouched.
        if (activity.isFinishing) return
        val filterPkgs = activity.intent.getStringExtra("extra_filter_pkgs")
        if (!TextUtils.isEmpty(filterPkgs)) {
            // filterPkgs is a run of names each ended by ';'. With "com.a;com.b;", the entry for
            // com.a is removed because "com.a;" occurs in it.
            result.removeAll(result.filter { filterPkgs!!.contains(it.packageName + ";") })
        }
        for (item in result) {
            // selectedIds must be set by the time loading ends, or the !! throws.
            item.selected = activity.selectedIds!!.contains<Any?>(item.key)
        }
        Collections.sort(result, g_2(19))
        SelectAppsActivity.apps = result
        activity.loadingView!!.visibility = View.GONE
        activity.refreshAppGrid()
    }
}
