/*
 * A click listener for the theme preview screen, whose behavior is chosen by mode. Mode 0 closes
 * the screen. Mode 1 opens a shape picker fragment inside the activity and hides the apply and
 * back buttons. Any other mode deletes the theme's unpacked folder, its zip, and its icon color
 * adapter config, broadcasts an uninstall request, and closes the screen. All state it reads or
 * changes lives on the ThemePreviewActivity passed in.
 */
package app.launcher.ui

import com.welrovan.os14.launcher.R

import android.content.Intent
import android.view.View
import app.store.ShapePickerFragment
import com.welrovan.theme.store.ThemePreviewActivity
import com.lib.request.PrefUtils
import theme.ThemePaths

class ThemePreviewClickListener(
    val activity: ThemePreviewActivity, val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()

            1 -> {
                val wallpaperItems = ThemePreviewActivity.loadedThemes

                // The container is shown and the buttons hidden before the transaction, so the
                // fragment lands in a visible frame.
                activity.binding.fragmentContainer.visibility = View.VISIBLE
                activity.binding.applyButton.visibility = View.GONE
                activity.binding.backButton.visibility = View.GONE
                val fragment = ShapePickerFragment()
                activity.previewFragment = fragment
                // The fragment is stored on the activity and given the theme settings before
                // commit, so it has them by the time the transaction runs.
                fragment.themeSettings = activity.themeUtil

                val fragmentManager = activity.supportFragmentManager

                val transaction = fragmentManager.beginTransaction()
                // Into the container just shown (the layout's fragment frame).
                transaction.replace(activity.binding.fragmentContainer.id, fragment)
                transaction.commit()
            }

            else -> {
                val mItems = ThemePreviewActivity.loadedThemes

                // When the folder is already gone, nothing is deleted or broadcast and the screen
                // just closes.
                if (activity.fileRoot.exists()) {
                    // The parent is taken before deletion, because the zip is searched for among
                    // the folder's siblings.
                    val parent = activity.fileRoot.parentFile

                    activity.fileRoot.deleteRecursively()

                    if (parent != null) {
                        val files = parent.listFiles()
                        if (files != null) {
                            for (file in files) {
                                val absolutePath = file.absolutePath
                                // "%20" is decoded before matching. Example: for a folder named
                                // "My Theme", a sibling path ending "My%20Theme.zip" matches "My
                                // Theme.zip". Only the first match is deleted.
                                val path = absolutePath.replace("%20", " ")
                                val matches = path.contains(activity.fileRoot.name + ".zip")

                                if (matches) {
                                    file.delete()
                                    break
                                }
                            }
                        }
                    }

                    // The adapter config is removed only when color adaptation is supported and a
                    // non-empty pack name is set. The pack name is the key used to locate the
                    // file.
                    if (activity.themeUtil.supportColorAdapter && activity.themeUtil.colorAdapter != null && !activity.themeUtil.colorAdapter?.packName.isNullOrEmpty()) {
                        val adaptKey = activity.themeUtil.colorAdapter?.packName ?: ""

                        val fileConfigName = PrefUtils.getConfigResFile(
                            activity, "icon_color_adapter_pack", adaptKey
                        )

                        fileConfigName.toString()
                        if (fileConfigName.exists()) {
                            ThemePaths.deletePath(
                                fileConfigName.absolutePath
                            )
                        }
                    }

                    val intent = Intent("uninstall_theme")
                    // The broadcast is limited to this app's own package. Both extras carry the
                    // theme's package name.
                    intent.setPackage(activity.packageName)
                    intent.putExtra("uninstall_pkg", activity.bean.packageName)
                    intent.putExtra("uninstall_name", activity.bean.packageName)
                    activity.sendBroadcast(intent)
                }

                // Runs whether or not anything was deleted.
                activity.finish()
            }
        }
    }

}
