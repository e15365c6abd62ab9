/*
 * Handles two kinds of clicks on the theme preview screen, chosen by type. Type 0 toggles the like
 * state of context.bean. Any other type applies the theme: it broadcasts the choice, installs the
 * widgets listed in the theme's icon_color_adapter.json, applies its wallpaper and copies the
 * theme's icon settings into preferences. All work is read from and written back to the
 * ThemePreviewActivity. Two ThemePreviewRunnable steps are posted at 500 ms and 1200 ms to finish
 * the apply.
 */
package app.launcher.ui

import android.content.Intent
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import logging.AppLog
import app.palette.ActionDownloadCallback
import app.palette.FileCopyTask
import app.palette.SharedLifecycleHolder
import app.palette.WidgetApplyAction
import app.palette.WidgetApplyInfoListToken
import prefs.PreferenceHelper
import reporting.ErrorReporter
import app.ui2.BackgroundTasks
import app.wrapper.IconShapeUtils
import com.android.customization.picker.data.bean.WidgetApplyInfo
import com.google.gson.Gson
import com.welrovan.theme.R
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.MobclickThemeReceiver
import com.welrovan.theme.store.ThemePreviewActivity
import com.lib.request.PrefUtils
import com.lib.request.Request
import theme.ThemePaths
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ThemePreviewClickListener2(private val context: ThemePreviewActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Flips first, so the branch below sees the new state. True means the user has
                // just liked it.
                context.bean.isLiked = !context.bean.isLiked
                if (context.bean.isLiked) {
                    context.bean.likeCount = context.bean.likeCount + 1
                    context.binding.likeIcon.setImageResource(R.drawable.ic_like2)
                    ThemeUtils.addLike(context, context.bean)
                } else {
                    context.bean.likeCount = context.bean.likeCount - 1
                    context.binding.likeIcon.setImageResource(R.drawable.ic_like)
                    ThemeUtils.removeLike(context, context.bean)
                }
                // Count and liked state are saved under the bean's name after either branch, so
                // both stay in step.
                ThemeUtils.setLikeCount(context, context.bean.likeCount, context.bean.name)
                ThemeUtils.setLiked(context, context.bean.name, context.bean.isLiked)
                context.binding.likeCount.text = context.bean.likeCount.toString()
            }

            else -> if (context.binding.downloadProgress.visibility == View.GONE) {
                context.binding.downloadProgress.visibility = View.VISIBLE
                ThemeUtils.setAppliedThemePackage(
                    context,
                    context.bean.packageName
                )
                ThemeUtils.setAppliedThemeName(context, context.bean.name)
                val intent =
                    Intent("action_download_and_apply_theme")
                intent.putExtra(
                    "extra_theme_package_name",
                    context.bean.packageName
                )
                intent.setPackage(context.packageName)
                // Both broadcasts are limited to this app's own package by setPackage.
                context.sendBroadcast(intent)
                val intent2 =
                    Intent(context.packageName + ".ACTION_APPLY_THEME")
                val themeFileName = context.bean.name
                intent2.putExtra("EXTRA_THEME_FILE_NAME", themeFileName)
                intent2.putExtra(
                    "EXTRA_THEME_PKG",
                    context.bean.packageName
                )
                intent2.putExtra("EXTRA_THEME_NAME", context.bean.name)
                intent2.setPackage(context.packageName)
                context.sendBroadcast(intent2)
                val sharedLiveData = SharedLifecycleHolder.liveData
                val themeFilePath = ThemePaths.themePath
                val themeName = context.bean.name
                val themeDir = File(themeFilePath, themeName)
                val colorAdapterFile = File(themeDir, "icon_color_adapter.json")
                AppLog.INSTANCE.log("IconPackComposeUtils")
                ErrorReporter.printThreadInfo()
                // Themes without this file skip widget setup entirely and go straight to the
                // wallpaper and preference steps.
                if (colorAdapterFile.exists()) {
                    val jsonText = colorAdapterFile.readText(Charsets.UTF_8)
                    val json = JSONObject(jsonText)
                    AppLog.INSTANCE.log("IconPackComposeUtils")
                    ErrorReporter.printThreadInfo()
                    val widgetCfgs = json.optString("widget_cfgs")
                    try {
                        val listType = WidgetApplyInfoListToken().type
                        // widget_cfgs holds a JSON array of widget entries, turned into
                        // WidgetApplyInfo objects through the type token.
                        val widgets: List<WidgetApplyInfo> = Gson().fromJson(widgetCfgs, listType)
                        val count = widgets.size
                        var index = 0
                        while (index < count) {
                            val widget = widgets[index]
                            AppLog.INSTANCE.log("IconPackComposeUtils")
                            ErrorReporter.printThreadInfo()
                            val widgetType = widget.widgetType
                            val widgetName = widget.widgetName
                            val downloadUrl = widget.download_url
                            AppLog.INSTANCE.log("IconPackComposeUtils")
                            ErrorReporter.printThreadInfo()
                            val configFile =
                                PrefUtils.getConfigResFile(context, widgetType, widgetName)
                            val applyAction = WidgetApplyAction(context, widgetType, widgetName, downloadUrl)
                            // The first two branches install the config first, and the third
                            // applies it now. If no config file exists and the URL is neither http
                            // nor a file in the theme folder, the widget is skipped silently.
                            if (!configFile.exists()) {
                                if (downloadUrl.startsWith("http")) {
                                    AppLog.INSTANCE.log("IconPackComposeUtils")
                                    ErrorReporter.printThreadInfo()
                                    val downloadCallback = ActionDownloadCallback(applyAction)
                                    // Downloads straight into the config file.
                                    // ActionDownloadCallback is given the apply action to run for
                                    // this widget.
                                    Request.downloadResource(
                                        context,
                                        downloadUrl,
                                        configFile,
                                        downloadCallback
                                    )
                                } else if (File(
                                        themeDir,
                                        downloadUrl
                                    ).exists()
                                ) {
                                    AppLog.INSTANCE.log("IconPackComposeUtils")
                                    ErrorReporter.printThreadInfo()
                                    // Here downloadUrl is a path relative to the theme folder,
                                    // which the task copies into configFile off the UI thread.
                                    val copyTask = FileCopyTask(
                                        context,
                                        widgetType,
                                        downloadUrl,
                                        themeDir,
                                        configFile,
                                        applyAction
                                    )
                                    BackgroundTasks.launchTask(copyTask)
                                }
                            } else {
                                AppLog.INSTANCE.log("IconPackComposeUtils")
                                ErrorReporter.printThreadInfo()
                                applyAction.invoke()
                            }
                            index += 1
                        }
                    } catch (e: Exception) {
                        AppLog.INSTANCE.log("IconPackComposeUtils")
                        ErrorReporter.report()
                    }
                }
                context.binding.root.postDelayed(ThemePreviewRunnable(context, 1), 500L)
                val scope = context.lifecycleScope
                // Runs on the IO dispatcher in the activity's lifecycleScope, so it is cancelled
                // if the activity is destroyed.
                scope.launch(Dispatchers.IO) { LauncherLayoutLoader(context).load() }
                val appContext = context.applicationContext
                MobclickThemeReceiver.onEvent(appContext, "theme_click_apply")
                // Drops leading and trailing characters up to and including space, including
                // control characters, before building the wallpaper paths.
                val trimmedName = context.bean.name.trim { it <= ' ' }
                val wallpaperPath = ThemePaths.themePath + trimmedName + "/wallpaper.jpg"
                // The external ".ThemePlay" copy is used only when the theme folder lacks
                // wallpaper.jpg and the activity holds no wallpaper. Errors on that path are
                // swallowed.
                if (!ThemePaths.fileExists(wallpaperPath) && context.wallpaper == null) {
                    try {
                        val externalPath =
                            Environment.getExternalStorageDirectory().toString() + "/.ThemePlay/" + trimmedName + "/wallpaper.jpg"
                        if (ThemePaths.fileExists(externalPath)) {
                            val applier = WallpaperApplier(context, externalPath)
                            context.launch(Dispatchers.IO) { applier.apply() }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // Runs whenever the theme's wallpaper.jpg exists or context.wallpaper is
                    // non-null.
                    val applier = WallpaperApplier(context, wallpaperPath)
                    context.launch(Dispatchers.IO) { applier.apply() }
                }
                // Each theme setting below is written to the PreferenceHelper file named by
                // getPrefsName. Several are committed straight away, before the 1200 ms runnable
                // is posted.
                val contentSizeScale = context.themeUtil.iconScale
                val scaleHelper = PreferenceHelper.getInstance(context)
                PreferenceHelper.putFloat(
                    scaleHelper.getEditor(PreferenceHelper.getPrefsName(context)),
                    contentSizeScale,
                    "theme_content_size_scale"
                )
                scaleHelper.commit()
                val iconThemeMatch = context.themeUtil.iconMode
                PreferenceHelper.getInstance(context)
                    .putInt(iconThemeMatch, PreferenceHelper.getPrefsName(context), "icon_theme_match")
                val autoFitStrokeColor = context.themeUtil.autoFitStrokeColor
                PreferenceManager.getDefaultSharedPreferences(context)
                val autoFitHelper = PreferenceHelper.getInstance(context)
                autoFitHelper.putBoolean(PreferenceHelper.getPrefsName(context), "shape_stroke_color_auto_fit", autoFitStrokeColor)
                autoFitHelper.commit()
                val strokeColor = context.themeUtil.strokeColor
                PreferenceManager.getDefaultSharedPreferences(context)
                val strokeColorHelper = PreferenceHelper.getInstance(context)
                strokeColorHelper.putColor(strokeColor, PreferenceHelper.getPrefsName(context), "shape_stroke_color")
                strokeColorHelper.commit()
                PreferenceManager.getDefaultSharedPreferences(context)
                val resetHelper = PreferenceHelper.getInstance(context)
                // This overwrites the autoFitStrokeColor value saved above, so
                // shape_stroke_color_auto_fit is false after every apply.
                resetHelper.putBoolean(PreferenceHelper.getPrefsName(context), "shape_stroke_color_auto_fit", false)
                resetHelper.commit()
                val adapterFlag = context.themeUtil.iconShapeAdapterFlags[0]
                // A null first flag counts as false.
                val adaptAll = adapterFlag ?: false
                PreferenceHelper.getInstance(context)
                    .putFlag(PreferenceHelper.getPrefsName(context), "icon_shape_adapter_all_fpp", adaptAll)
                // The shape is saved by name, as IconShapeUtils maps it, not as the raw themeUtil
                // value.
                val iconShapeName = IconShapeUtils.getIconShapeName(context.themeUtil.iconShape)
                PreferenceHelper.getInstance(context)
                    .putString(PreferenceHelper.getPrefsName(context), "theme_icon_shape", iconShapeName)
                val rootView = context.binding.root
                // Posted last and with the longer delay, so it runs after the 500 ms runnable and
                // after all the preference writes above.
                val setThemeRunnable = ThemePreviewRunnable(context, 0)
                rootView.postDelayed(
                    setThemeRunnable,
                    1200L
                )
            }
        }
    }
}
