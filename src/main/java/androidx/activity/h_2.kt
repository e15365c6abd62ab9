package androidx.activity

import app.launcher.ui.DispatchRunnable
import com.solririo.iconshape.activity.IconShapeSettingActivity
import items.IconItem

/** On the UI thread: the icon-shape page takes item (rebuilt for the new shape) at index and shows it (DispatchRunnable's default kind). */
class h_2(private val runnable: DispatchRunnable, private val item: IconItem, private val index: Int) : Runnable {
    override fun run() {
        IconShapeSettingActivity.iconItems[index] = item
        (runnable.target as IconShapeSettingActivity).updateViews()
    }
}
