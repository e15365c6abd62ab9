/*
 * Handles a click on a list item, choosing what to do from actionType and casting owner to a
 * different type in each branch. Type 0 works with a theme tab adapter, 1 with the wallpaper guide
 * activity, 2 with an item adapter that belongs to the toolbox activity, and 3 with the shape
 * picker sheet. Any other value goes to a decoration grid adapter. In every branch, position
 * indexes the owner's own list. An owner that does not match its actionType fails at the cast with
 * ClassCastException.
 */
package app.launcher.ui

import com.welrovan.os14.launcher.R

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.jalrovik.DecorationGridAdapter
import app.jalrovik.ShapePickerSheetFragment
import app.toolbox.ItemAdapter
import app.wrapper.IconShapeUtils
import model.ThemeItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrovan.os14.launcher.Utilities
import com.welrovan.toolboxlib.ToolboxActivity
import com.midelor.wallpaperwall.WallpaperWallGuideActivity
import coroutines.CoroutineUtils
import helper.AppInstallHelper
import prefs.PreferenceHelper
import toolbox.ToolboxItem

class ItemActionClickListener(
    val position: Int,
    val actionType: Int,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Assigned only in branches 0 and 2, which are the only places it is read.
        val contentUri: String
        when (actionType) {

            /** 主题操作 */
            0 -> {
                val tabView = (owner as ThemeTabAdapter).tabView
                // The themes list can be shorter than the clicked position, and in that case the
                // click is ignored.
                if (position >= tabView.themes.size) {
                    // 越界
                    return
                }
                val theme = (tabView.themes[position] as ThemeItem)
                // A theme skips the download menu if it is already downloaded, or if it is the
                // built-in theme package of the current launcher flavour.
                if (theme.downloaded || (Utilities.IS_LOVER_LAUNCHER && TextUtils.equals(theme.packageName, "com.welrovan.os14.launcher.androidL")) || (Utilities.IS_OS14_LAUNCHER && TextUtils.equals(theme.packageName, "com.welrovan.os14.launcher.ios"))) {
                    CoroutineUtils.openThemePreview(tabView.context, theme)
                } else {
                    // 进行弹窗选择
                    contentUri = (tabView.themes[position] as ThemeItem).name
                    val dataList: MutableList<CharSequence> = java.util.ArrayList()
                    dataList.add(tabView.context.getString(R.string.menu_theme_store_details))
                    dataList.add(tabView.context.getString(R.string.menu_theme_detail_download))
                    dataList.add(tabView.context.getString(R.string.menu_theme_detail_download_and_apply))
                    // The order of the added strings fixes which index ThemeDialogClickListener
                    // receives.
                    MaterialAlertDialogBuilder(tabView.context, AppInstallHelper.getDialogTheme(tabView.context))
                        .setItems(dataList.toTypedArray(), ThemeDialogClickListener(tabView, position, contentUri))
                        .show()
                }
            }

            /** 壁纸切换时间操作 */
            1 -> {
                val activity = (owner as WallpaperWallGuideActivity)
                activity.selectTab(position)

                // The tab index sets the refresh interval. Position 0 gives 3,600,000 ms, position
                // 1 gives 43,200,000 ms, and any other index gives 86,400,000 ms.
                val duration: Long = when (position) {
                    0 -> 60 * 60 * 1000L  // 1小时刷新
                    1 -> 12 * 60 * 60 * 1000L // 12小时刷新
                    else -> 24 * 60 * 60 * 1000L // 一天刷新
                }
                PreferenceHelper.getInstance(activity).putLong(duration, "wallpaper_wall_prefs", "interval_times")
            }

            /** 工具箱操作 */
            2 -> {
                val launcherModel = Intent()
                // The uri of the toolbox item at position becomes the result extra "toolbox_uri".
                contentUri = ((owner as ItemAdapter).items as java.util.ArrayList<ToolboxItem>)[position].uri
                launcherModel.putExtra("toolbox_uri", contentUri)
                // After the cast above, owner is smart-cast to ItemAdapter, and its own owner is
                // the toolbox activity. setResult must run before finish so that the caller
                // receives the uri.
                val launcher = owner.owner as ToolboxActivity
                launcher.setResult(Activity.RESULT_OK, launcherModel)
                launcher.finish()
            }

            /** 形状选择 */
            3 -> {
                val fragment = owner as ShapePickerSheetFragment
                // The selected shape is turned into its name before it is applied to the
                // fragment's background.
                val curShapeString = IconShapeUtils.getIconShapeName(fragment.selectedShapes[position])
                fragment.background.setShape(curShapeString)

                // The studio's preview is redrawn so the newly set shape shows.
                theme.ThemePaths.saveConfig(fragment.requireContext())
            }

            else -> {
                (owner as DecorationGridAdapter).pickListener.invoke(position)
            }
        }
    }
}
