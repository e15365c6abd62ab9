/*
 * Dispatches a view click to one of 23 branches chosen by kind, casting target to the type that
 * branch needs; any kind above 21, or any negative kind, is handled by the default-launcher
 * branch. Most branches do one of the following: reset or update views, store settings through
 * SettingData or ThemePaths, open dialogs and bottom sheets, or launch activities and broadcasts.
 * A mismatched pair of kind and target throws ClassCastException at click time. Several branches
 * mirror ActionClickListener: kind 6 opens the same theme picker as its kind 1 but with mode 3,
 * and kind 8 clears the search like its kind 11 without closing the screen.
 */
package app.listener

import com.welrovan.os14.launcher.R
import ads_mobile_sdk.kq1
import ads_mobile_sdk.qu

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import app.dialog.ActionClickListener2

import app.picker.customization.ThemePickerFragment
import app.picker.customization.WallpaperRecommendBottomSheetFragment


import com.example.search.SearchActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.welrovan.os14.launcher.LauncherSetting
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView
import com.welrovan.os14.widget.clock.ClockSettingActivity
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet
import com.welrovan.os14.widget.flip.WidgetConfigAdapter
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.view.WallpaperFeedView
import com.videoclip.MainActivity

import com.welrovan.os14.launcher.Utilities

import iconback.picker.IconBackSection

import app.store.WallpaperStoreFragment
import app.store.WallpaperDetailFragment
import app.store.ShapePickerFragment

import app.jalrovik.ColorEditBottomSheet
import app.jalrovik.ColorPickerDialogFragment
import app.jalrovik.StrokeSettingsFragment

import repository.WallpaperRepository

import theme.ThemePaths

import helper.AppInstallHelper

/**
 * Like ActionClickListener, each instance holds one target and one kind, so it always runs the
 * same branch.
 */
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val container = target as SeekbarContainerView
                val type = container.type
                val binding = container.binding
                // Resets the seek bar to the default of its setting type
                when (type) {
                    "opacity" -> binding.seekbar.progress = 255
                    "vertical_dist" -> binding.seekbar.progress = 2
                    "move_x" -> binding.seekbar.progress = 50
                    "move_y" -> binding.seekbar.progress = 50
                    "radius" -> binding.seekbar.progress = 50
                    "angle" -> binding.seekbar.progress = 180
                    "scale" -> binding.seekbar.progress = 100
                    "width" -> binding.seekbar.progress = 18
                    "position_1" -> binding.seekbar.progress = 50
                    "position_2" -> binding.seekbar.progress = 50
                    "horizon_dist" -> binding.seekbar.progress = 0
                }
                // A defaultProgress other than -1 overrides the per-type value. For an "angle"
                // container with defaultProgress 90, the seek bar is set to 180 and then to 90. An
                // unknown type with defaultProgress -1 leaves the seek bar unchanged.
                val defaultProgress = container.defaultProgress
                if (defaultProgress != -1) {
                    binding.seekbar.progress = defaultProgress
                }
            }
            1 -> {
                val section = target as ThemePickerFragment
                // The sheet is shown in the activity's fragment manager rather than the fragment's
                // own, and it receives the recommend section view before show().
                val supportFragmentManager = section.requireActivity().supportFragmentManager
                val sectionView = section.recommendSection
                val sheet = WallpaperRecommendBottomSheetFragment()
                sheet.sectionView = sectionView
                sheet.show(supportFragmentManager, "WallpaperRecommendBottomSheetFragment")
            }
            2 -> {
                val buffer = StringBuffer()
                val activity = target as NotificationToolbarMoreActivity
                // Joins the five tab states in a fixed order, each followed by ";". For example,
                // values a, b, c, d and e give "a;b;c;d;e;". StringBuffer.append of a null String
                // writes the text "null", so a missing key still keeps its slot.
                val tabs = buffer.append(activity.tabStates["TAB_ALL_APPS"] as String?).append(";")
                    .append(activity.tabStates["TAB_WIFI"] as String?).append(";")
                    .append(activity.tabStates["TAB_DATA"] as String?).append(";")
                    .append(activity.tabStates["TAB_BATTERY"] as String?).append(";")
                    .append(activity.tabStates["TAB_BOOST"] as String?).append(";")
                SettingData.setNotificationToolbarMore(activity.hostActivity, tabs.toString())
                SettingData.getCommonEnableNotificationToolbar(activity.hostActivity)
                // The host activity is finished only after the joined string has been stored.
                activity.hostActivity.finish()
            }
            3 -> {
                val widgetAdapter = target as WidgetConfigAdapter
                val sheet = widgetAdapter.sheet
                // The widget models are read from the sheet first, then shown in the widget
                // container, and only then is the edit tab container shown.
                val models = FlipWidgetConfigBottomSheet.accessWidgetsModel(sheet)
                FlipWidgetConfigBottomSheet.invokeShowWidgetContainer(sheet, models)
                FlipWidgetConfigBottomSheet.invokeShowEditWidgetTabContainer(sheet)
            }
            4 -> kq1.a(target as kq1, view)
            5 -> qu.b(target as qu, view)
            6 -> {
                val section = target as IconBackSection
                // The picker opens only while the section's activity is usable, with mode 3.
                if (Utilities.isUsable(section.activity)) {
                    ThemePickerFragment.show(
                        (section.activity as AppCompatActivity).supportFragmentManager, 3, section.callback
                    )
                }
            }
            // onBackPressed goes through the activity's back handling rather than finish(), so any
            // registered back callbacks run.
            7 -> (target as FragmentActivity).onBackPressed()
            8 -> {
                val activity = target as ThemeSearchMainActivity
                activity.getBinding().backEditText.setText("")
                activity.getBinding().imageView2.visibility = View.GONE
                activity.getBinding().scrollView.visibility = View.VISIBLE
            }
            9 -> {
                val context = (target as SidebarLayoutCustom).context
                val intent = Intent(context, SidebarEditActivity::class.java)
                // isDark is always false for the sidebar editor started from here.
                intent.putExtra("isDark", false)
                context.startActivity(intent)
            }
            10 -> (target as MainActivity).openPicker(1002)
            11 -> {
                val fragment = target as WallpaperStoreFragment
                // The dialog theme comes from AppInstallHelper for this fragment's context.
                val builder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    AppInstallHelper.getDialogTheme(fragment.requireContext())
                )
                builder.setTitle(R.string.sort_by)
                val values = intArrayOf(0, 1, 2)
                val stringArray = fragment.resources.getStringArray(R.array.live_wallpaper_sort_names)
                val selected = LiveWallpaperActivity.getSavedChoice(fragment.requireContext())
                // The chosen row index maps to one of the values 0, 1 and 2. The saved choice from
                // LiveWallpaperActivity marks which row starts checked.
                builder.setSingleChoiceItems(stringArray, selected, ActionClickListener2(5, values, fragment))
                builder.show()
            }
            12 -> (target as ShapePickerFragment).requireActivity().onBackPressed()
            13 -> {
                val fragment = target as WallpaperDetailFragment
                // Toggles the favorite by changing the icon, the stored favorite list, the
                // per-name flag and the like count together, then flipping the flag. For example,
                // a favorited wallpaper with 10 likes ends up showing ic_like and 9.
                if (fragment.wallpaperData.favorite) {
                    fragment.binding.imageView.setImageResource(R.drawable.ic_like)
                    WallpaperRepository.removeFavorite(fragment.context, fragment.wallpaperData)
                    WallpaperRepository.setFavorite(fragment.context, fragment.wallpaperData.name, false)
                    fragment.wallpaperData.likeCount--
                } else {
                    fragment.binding.imageView.setImageResource(R.drawable.ic_like2)
                    WallpaperRepository.addFavorite(fragment.context, fragment.wallpaperData)
                    WallpaperRepository.setFavorite(fragment.context, fragment.wallpaperData.name, true)
                    fragment.wallpaperData.likeCount++
                }
                fragment.wallpaperData.favorite = !fragment.wallpaperData.favorite
                val binding = fragment.binding
                val count = fragment.wallpaperData.likeCount.toString()
                // The updated like count is shown as plain text in titleView.
                binding.titleView.text = count
            }
            14 -> {
                val activity = target as SearchActivity
                // Clearing the query brings back the history and card layouts and hides the result
                // list.
                activity.binding.searchEdit.setText("")
                activity.binding.historyLayout.visibility = View.VISIBLE
                activity.binding.cardLayout.visibility = View.VISIBLE
                activity.binding.resultList.visibility = View.GONE
            }
            15 -> {
                val intent = Intent("apply_icon_pack")
                val activity = target as HomeActivity
                // setPackage limits the "apply_icon_pack" broadcast to receivers in the app's own
                // package.
                intent.setPackage(activity.application.packageName)
                activity.sendBroadcast(intent)
            }
            16 -> {
                // Only reads the context; no further action is taken
                (target as ParallaxWallpaperDisplayWidgetView).context
            }
            17 -> {
                val feedView = target as WallpaperFeedView
                val context = feedView.context
                KKStoreTabHostActivity.launch(context, "WALLPAPER", 0, false)
            }
            // saveAndFinish receives the activity itself as its argument.
            18 -> (target as FolderSuperConfigActivity).let { it.saveAndFinish(it) }
            19 -> {
                val activity = target as ClockSettingActivity
                val adaptWallpaper = activity.adaptWallpaper
                // commit() writes synchronously, so the wallpaper-adapt flag is stored before the
                // activity finishes below.
                ThemePaths.getPrefs(activity).edit().putBoolean("clock_color_adapter_wallpaper", adaptWallpaper).commit()
                // With start type 101, the theme key is saved and broadcast only when a position
                // is selected (not -1), and the broadcast carries extra_is_drop_widget. Every
                // other start type always saves and broadcasts, without that extra. In every case
                // the activity then finishes.
                if (activity.startType == 101) {
                    if (activity.selectedPosition != -1) {
                        SettingData.setWidgetClockThemeKey(activity, activity.selectedThemeKey)
                        activity.themeApplied = true
                        val intent = Intent("action_clock_view_update")
                        intent.putExtra("extra_is_drop_widget", activity.isDropWidget)
                        intent.setPackage("com.welrovan.os14.launcher")
                        activity.sendBroadcast(intent)
                    }
                } else {
                    SettingData.setWidgetClockThemeKey(activity, activity.selectedThemeKey)
                    activity.themeApplied = true
                    activity.sendBroadcast(
                        Intent("action_clock_view_update").setPackage("com.welrovan.os14.launcher")
                    )
                }
                activity.finish()
            }
            20 -> {
                val sheet = target as ColorEditBottomSheet
                val parentFragmentManager = sheet.parentFragmentManager
                val info = sheet.colorInfo
                // The picker is the same as in ActionClickListener kind 24, apart from position 1.
                val callback = { sheet.refreshPreview(); ThemePaths.saveConfig(sheet.requireContext()) }
                val picker = ColorPickerDialogFragment()
                picker.position = 1
                picker.colorInfo = info
                picker.onColorChangeListener = callback
                picker.show(parentFragmentManager, "ColorSelectFragment")
            }
            21 -> {
                val fragment = target as StrokeSettingsFragment
                val childFragmentManager = fragment.childFragmentManager
                val fill = fragment.stroke.fill
                val sheet = ColorEditBottomSheet()
                // The stroke's fill becomes the sheet's colorInfo. The sheet is shown in the child
                // fragment manager, as the shadow color is in ActionClickListener kind 26.
                sheet.colorInfo = fill
                sheet.show(childFragmentManager, "ColorEditBottomSheetFragment")
            }
            else -> {
                val activity = target as SetDefaultLauncherActivity
                // makeDefaultLauncherPre runs while the activity is still alive, before finish()
                // closes it.
                LauncherSetting.makeDefaultLauncherPre(activity)
                activity.finish()
            }
        }
    }
}
