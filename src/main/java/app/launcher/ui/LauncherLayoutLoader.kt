/*
 * Loads the launcher layout config stored in the current theme's folder and saves it to the
 * current store only when it lists widgets. The file goes through a size cap, then schema
 * validation by LayoutJsonParser.parseLayout, then Gson deserialization. Every rejection path
 * replaces the result with a new LauncherResetConfig. A missing, oversized or schema-invalid file
 * is reported through ErrorReporter.reportEmpty. Read and parse exceptions are reported through
 * reportFailure.
 */
package app.launcher.ui

import app.palette.InstanceHolder
import app.palette.LayoutJsonParser
import app.palette.SharedLifecycleHolder
import logging.AppLog
import com.android.customization.picker.data.config.LauncherResetConfig
import com.google.gson.JsonSyntaxException
import com.welrovan.theme.store.ThemePreviewActivity
import parse.InvalidResult
import reporting.ErrorReporter
import theme.ThemePaths
import java.io.File

/**
 * 读取当前主题目录下的 launcher_layout_cfg.json；解析出的配置含 widgets 时保存。
 * 文件缺失、过大、校验不通过或解析失败时都退回默认配置。
 */
class LauncherLayoutLoader(val activity: ThemePreviewActivity) {
    fun load() {
        // Each branch below assigns result exactly once, so the widgets check at the end always
        // sees a value.
        var result: LauncherResetConfig
        val palette = SharedLifecycleHolder.liveData
        val path = ThemePaths.themePath
        val name = activity.bean.name

        val c = AppLog.logger.info("IconPackComposeUtils")
        ErrorReporter.checkpoint()

        val parser = LayoutJsonParser.gson
        // The config path is themePath/<bean.name>/launcher_layout_cfg.json.
        val f = File(path, name)
        val cfg = File(f, "launcher_layout_cfg.json")
        val cLogger = AppLog.logger.info("LauncherLayoutJsonParser")
        val cPath = cfg.absolutePath
        ErrorReporter.checkpoint()

        // If a directory has that name, it is treated the same as a missing file.
        if (cfg.exists() && cfg.isFile) {
            // The cap is 10 * 1024 = 10240 bytes; a 10241-byte file is rejected without being
            // read.
            if (cfg.length() > 10 * 1024) {
                val sLogger = AppLog.logger.info("LauncherLayoutJsonParser")
                val sLen = cfg.length()
                ErrorReporter.reportEmpty()
                result = LauncherResetConfig()
            } else {
                try {
                    val text = cfg.readText(Charsets.UTF_8)

                    // Schema errors are caught here, before Gson runs, so they count as empty
                    // rather than as a parse failure.
                    val schemaResult = LayoutJsonParser.parseLayout(text)
                    if (schemaResult is InvalidResult) {
                        val iLogger = AppLog.logger.info("LauncherLayoutJsonParser")
                        val iError = (schemaResult as InvalidResult).errors
                            .joinToString(", ") { it.toString() }
                        ErrorReporter.reportEmpty()
                        result = LauncherResetConfig()
                    } else {
                        try {
                            // The inner catch handles only JsonSyntaxException from Gson; other
                            // exceptions fall through to the outer catch.
                            val config = LayoutJsonParser.gson.fromJson(text, LauncherResetConfig::class.java)
                            val sLogger2 = AppLog.logger.info("LauncherLayoutJsonParser")
                            val widgetCount = config.widgets.size
                            ErrorReporter.checkpoint()
                            result = config
                        } catch (e: JsonSyntaxException) {
                            val xLogger = AppLog.logger.info("LauncherLayoutJsonParser")
                            ErrorReporter.reportFailure()
                            result = LauncherResetConfig()
                        }
                    }
                } catch (e: Exception) {
                    // The outer catch covers file read errors and anything parseLayout throws.
                    val rLogger = AppLog.logger.info("LauncherLayoutJsonParser")
                    ErrorReporter.reportFailure()
                    result = LauncherResetConfig()
                }
            }
        } else {
            val eLogger = AppLog.logger.info("LauncherLayoutJsonParser")
            ErrorReporter.reportEmpty()
            result = LauncherResetConfig()
        }

        // A config that parses correctly but has an empty widget list is not saved.
        if (result.widgets.isNotEmpty()) {
            val saveLogger = AppLog.logger.info("IconPackComposeUtils")
            val saveCount = result.widgets.size
            ErrorReporter.checkpoint()
            InstanceHolder.POOL.current().store.save(result)
        } else {
            val iLoaderLogger = AppLog.logger.info("IconPackComposeUtils")
            ErrorReporter.checkpoint()
        }
    }
}
