/*
 * Routes a view click to one of many unrelated actions, chosen by the integer kind given at
 * construction together with the object that action works on. onClick casts target to the type its
 * kind expects. Depending on the kind, it then finishes an activity, opens a dialog, sheet or
 * picker, starts an activity or broadcast, or starts a background frame save. If a kind is paired
 * with a target of any other type, the cast throws ClassCastException at click time, so every
 * construction site must pair them correctly. Any kind above 27, and any negative kind, falls into
 * the frame-save branch.
 */
package app.dialog

import com.welrovan.os14.launcher.R
import ads_mobile_sdk.hx2
import ads_mobile_sdk.k00
import ads_mobile_sdk.ps0
import ads_mobile_sdk.qu

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.iconpicker.IconSectionController

import app.picker.customization.ThemePickerFragment
import app.picker.customization.ConfirmDialogFragment

import com.example.feedback_client.FeedbackFAQActivity
import com.example.search.CardManager
import com.example.search.SearchActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import androidx.lifecycle.lifecycleScope
import app.jalrovik.ApplyIconConfig
import app.jalrovik.ImportIconPack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import measurement.SplineCurve
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.folder.FolderSuperLayout
import com.welrovan.os14.launcher.setting.pref.AppCompatPreferenceActivity
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.os14.widget.clock.ClockSettingActivity
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.midelor.wallpaperwall.WallpaperWallGuideActivity
import com.midelor.wallpaperwall.service.WallpaperWallServices
import com.videoclip.MainActivity
import com.weather.widget.LiuDigtalClock
import com.weather.widget.WidgetWeatherActivity
import com.dalnorio.lib.framewidget.AddImageView
import com.dalnorio.lib.framewidget.FrameEditActivity

import app.adapter.MultiItemAdapter

import com.welrovan.os14.launcher.Utilities


import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import tasks.BackgroundTaskRunner

import app.launcher.ui.ThemeAdapter

import app.colors.BackgroundExecutor
import app.ui2.UiUtils

import folder.DeferredTask

import app.jalrovik.ColorEditBottomSheet
import app.jalrovik.ColorPickerDialogFragment
import app.jalrovik.IconPackDialogFragment
import app.jalrovik.LogoSettingsFragment
import app.jalrovik.ShadowSheetFragment

import frame.edit.FrameEditState
import frame.edit.FrameSaveTask

import state.ActivityStateChecker

/**
 * Target and kind are fixed for the listener's whole life, so each instance always runs the same
 * branch on every click.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as AppCompatPreferenceActivity).finish()
            1 -> {
                val controller = target as IconSectionController
                // The picker opens only while the controller's activity is usable, so a late click
                // after the activity is gone does nothing. Mode 0 is passed here, whereas
                // ClickRouter kind 6 passes 3 for the icon back section.
                if (Utilities.isUsable(controller.activity)) {
                    ThemePickerFragment.show(
                        (controller.activity as AppCompatActivity).supportFragmentManager, 0, controller.callback
                    )
                }
            }
            2 -> (target as ThemePickerFragment).showWallpaperDialog()
            3 -> {
                val dialog = target as ConfirmDialogFragment
                // confirmed is set before the callback and dismiss() run, so code reached from
                // either already sees the dialog as confirmed.
                dialog.confirmed = true
                dialog.callbackHolder.h(1)
                dialog.dismiss()
            }
            4 -> (target as NotificationToolbarMoreActivity).hostActivity.finish()
            // Forwards the click to the date picker's own confirm button, so the selection goes
            // through the picker's normal confirm path. The !! throws if the view has no such
            // button.
            5 -> (target as MaterialDatePicker<*>).requireView().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
            6 -> {
                val widgetView = target as ComposeWidgetView
                val clockIntent = LiuDigtalClock.getClockIntent(widgetView.context)
                // getClockIntent may return null, and in that case the click does nothing.
                if (clockIntent != null) {
                    UiUtils.startActivitySafely(widgetView.context, clockIntent)
                }
            }
            7 -> k00.a(target as hx2, view)
            8 -> ps0.a(target as ps0, view)
            9 -> qu.a(target as qu, view)
            10 -> {
                val adapter = target as ThemeAdapter
                val intent = Intent()
                intent.action = "goto_categories_action"
                // setPackage limits delivery of the broadcast to receivers in the app's own
                // package.
                intent.setPackage(adapter.activity.packageName)
                adapter.activity.sendBroadcast(intent)
            }
            11 -> {
                val activity = target as ThemeSearchMainActivity
                // Acts as a two-step back button. If there is query text, it clears the text,
                // hides imageView2 and shows the scroll view again. If the text is empty, it
                // closes the screen. text!! throws if the field's text is null.
                if (activity.getBinding().backEditText.text!!.isNotEmpty()) {
                    activity.getBinding().backEditText.setText("")
                    activity.getBinding().imageView2.visibility = View.GONE
                    activity.getBinding().scrollView.visibility = View.VISIBLE
                } else {
                    activity.finish()
                }
            }
            // ClickRouter kind 10 calls the same method on the same activity type with 1002
            // instead of 1001.
            12 -> (target as MainActivity).openPicker(1001)
            13 -> {
                val activity = target as WallpaperWallGuideActivity
                // If a live wallpaper is already running, only a toast appears. Otherwise the
                // system is asked to set WallpaperWallServices as the live wallpaper.
                if (Utilities.isLiveWallpaperRunning(activity.applicationContext)) {
                    val toast = Toast.makeText(activity, 2131953801, Toast.LENGTH_SHORT)
                    val sdk = Build.VERSION.SDK_INT
                    // Only on API 24 and 25 does the toast pass through BackgroundTaskRunner
                    // before it is shown.
                    if (sdk == 24 || sdk == 25) {
                        BackgroundTaskRunner.applyToastFix(toast)
                    }
                    toast.show()
                } else {
                    // Falls back to the generic chooser, then to the Nook action
                    try {
                        // The first intent names this app's wallpaper service as the component to
                        // preview. Each later intent is tried only when the one before it throws
                        // ActivityNotFoundException. If all three fail, the click ends with only
                        // logged stack traces and nothing on screen.
                        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                        intent.putExtra(
                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            ComponentName(activity, WallpaperWallServices::class.java)
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        try {
                            val intent = Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        } catch (e1: ActivityNotFoundException) {
                            e1.printStackTrace()
                            try {
                                val intent = Intent()
                                intent.action = "com.bn.nook.CHANGE_WALLPAPER"
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)
                            } catch (e2: ActivityNotFoundException) {
                                e2.printStackTrace()
                            }
                        }
                    }
                }
            }
            14 -> {
                // The adapter's host must be a WallpaperWallGuideActivity; its registered launcher
                // opens the system photo picker limited to images.
                val imagePicker = ((target as MultiItemAdapter).host as WallpaperWallGuideActivity).imagePicker
                imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            15 -> LiuDigtalClock.onClockClick(target as LiuDigtalClock, view)
            16 -> {
                val context = target as com.example.feedback_client.MainActivity
                context.startActivity(Intent(context, FeedbackFAQActivity::class.java))
            }
            17 -> {
                val activity = target as SearchActivity
                val intent = Intent(activity, CardManager::class.java)
                // The current card list goes to CardManager under the key "list". Request code 1
                // identifies the result when it returns to SearchActivity.
                intent.putStringArrayListExtra("list", activity.cardList)
                activity.startActivityForResult(intent, 1)
                // The analytics event is logged only after the card manager has been started.
                ActivityStateChecker.logEvent(activity.context, "search_homepage_cardmanage")
            }
            18 -> {
                val config = IconConfig("")
                val context = target as HomeActivity
                val intent = Intent(context, com.galnerel.edit.studio.MainActivity::class.java)
                // Only the title of a newly built IconConfig is sent, under the key "config".
                intent.putExtra("config", config.title)
                context.startActivity(intent)
            }
            19 -> {
                val moreView = target as LiveWallpaperFeedView
                val context = moreView.context
                // the whole live wallpaper list (featured and categories pages)
                context.startActivity(Intent(context, com.welrovan.theme.store.LiveWallpaperActivity::class.java))
            }
            20 -> {
                val moreView = target as ThemeFeedView
                val context = moreView.context
                // Opens the store on its "THEME" tab. ClickRouter kind 17 makes the same call with
                // "WALLPAPER".
                KKStoreTabHostActivity.launch(context, "THEME", 0, false)
            }
            21 -> (target as FolderSuperConfigActivity).finish()
            22 -> {
                val layout = target as FolderSuperLayout
                // The click is passed on only when the layout sits in a Launcher, and it is
                // delivered as a click on the layout's parent. The cast throws if that parent is
                // not a View.
                if (layout.context is Launcher) {
                    val launcher = layout.context as Launcher
                    launcher.onClick(layout.parent as View)
                }
            }
            23 -> (target as ClockSettingActivity).finish()
            24 -> {
                val sheet = target as ColorEditBottomSheet
                val parentFragmentManager = sheet.parentFragmentManager
                val info = sheet.colorInfo
                val picker = ColorPickerDialogFragment()
                // This matches ClickRouter kind 20 except for position 0. Both use the
                // "ColorSelectFragment" tag.
                picker.position = 0
                picker.colorInfo = info
                // After each color change, the sheet's preview is redrawn first and the config is
                // saved afterwards.
                picker.onColorChangeListener = { sheet.refreshPreview(); theme.ThemePaths.saveConfig(sheet.requireContext()) }
                picker.show(parentFragmentManager, "ColorSelectFragment")
            }
            25 -> {
                val fragment = target as LogoSettingsFragment
                val parentFragmentManager = fragment.parentFragmentManager
                // A chosen zip pack is unpacked once into the studio's iconpack folder, then applied.
                val listener: (androidx.documentfile.provider.DocumentFile) -> Unit = { item ->
                    val context = fragment.requireContext()
                    val name = item.name!!.removeSuffix(".zip")
                    fragment.binding.labelText.text = "当前IconPack: $name"
                    val progress = android.app.ProgressDialog.show(context, null, name)
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        // The progress dialog is shown on the main thread before this IO coroutine
                        // starts, and it is handed on so the import or apply step can use it. A
                        // file item, such as "Blue.zip" giving the name "Blue", is imported into
                        // the folder from SplineCurve.iconPackPath along with a cache file named
                        // after the item. Any non-file item is applied directly by name, back on
                        // the main thread. name!! throws if the document has no name.
                        if (item.isFile) ImportIconPack(java.io.File(SplineCurve.iconPackPath(context, name)), fragment, item, java.io.File(context.cacheDir, item.name!!), progress, name)
                        else withContext(Dispatchers.Main) { ApplyIconConfig(progress, fragment, name) }
                    }
                }
                val dialog = IconPackDialogFragment()
                // The selection listener is attached before show(), so it is in place from the
                // moment the dialog appears.
                dialog.listener = listener
                dialog.show(parentFragmentManager, "IconPackSelectFragment")
            }
            26 -> {
                val fragment = target as ShadowSheetFragment
                // The edit sheet goes into the child fragment manager, so it belongs to this
                // fragment, and it receives the shadow's color as its colorInfo.
                val childFragmentManager = fragment.childFragmentManager
                val color = fragment.shadow.color
                val sheet = ColorEditBottomSheet()
                sheet.colorInfo = color
                sheet.show(childFragmentManager, "ColorEditBottomSheetFragment")
            }
            27 -> {
                val weatherView = target as ToolboxWeatherView
                // The weather screen is started first, and then the view is registered as its
                // weather listener.
                WidgetWeatherActivity.start(weatherView.context)
                WidgetWeatherActivity.setWeatherListener(weatherView)
            }
            else -> {
                val activity = target as FrameEditActivity
                val savePath = activity.getFrameView().savePath
                // Nothing happens until the frame view has a save path. Once it does, a loading
                // overlay showing "Saving" stays visible while the save runs.
                if (savePath != null) {
                    activity.getBinding().loadingLayout.visibility = View.VISIBLE
                    activity.getBinding().loadingText.text = "Saving"
                    val frameView = activity.getFrameView()
                    val saveTask = FrameSaveTask(activity, savePath, 0)
                    val list = ArrayList<AddImageView>()
                    FrameEditState.collectAddImageViews(list, frameView)
                    // Hides the add markers before the frame is captured
                    for (index in 0 until list.size) {
                        // Hiding the add markers before the background capture keeps them out of
                        // the saved frame.
                        list[index].setDrawAdd(false)
                    }
                    val contentView = frameView.findViewById<View>(R.id.frame_edit_content)
                    // The capture and save run off the main thread through DeferredTask, which
                    // receives the frame view, its content view, the save task and the hidden
                    // marker list.
                    BackgroundExecutor.execute(DeferredTask(frameView, contentView, saveTask, list))
                }
            }
        }
    }
}
