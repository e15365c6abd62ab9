/*
 * Once the archive task's own post-execute step has run, this looks for icon_color_adapter.json in
 * the folder named after the owner activity's current theme under ThemePaths.themePath. If that
 * JSON gives a non-empty iconpack_url, it starts a download of that pack into the
 * icon_color_adapter_pack resource folder, passing a ZipDeleteCallback built from that folder and
 * the target file.
 */
package app.launcher.ui

import theme.ThemePaths
import app.launcher.task.ThemeUnzipTask
import app.palette.ZipDeleteCallback
import com.android.wallpaper.util.IconColorOptionBean
import com.google.gson.Gson
import com.welrovan.theme.store.ThemeDownloadActivity
import com.lib.request.PrefUtils
import com.lib.request.Request
import java.io.File

/**
 * Unpacks the downloaded theme; then fetches the icon pack named in the theme's icon_color_adapter.json.
 */
class IconColorPackDownloader(
    val owner: ThemeDownloadTask2,
    url: String?,
    savePath: String?,
    activity: ThemeDownloadActivity?
) :
    ThemeUnzipTask(activity, url!!, savePath!!) {

    override fun onPostExecute(result: Long?) {
        super.onPostExecute(result)
        val activity = owner.activity
        val themeName = activity.themeData.name
        val themePath = ThemePaths.themePath
        val themeDir = File("$themePath/$themeName")
        val configFile = File(themeDir, "icon_color_adapter.json")
        if (configFile.exists()) {
            val text = configFile.readText(Charsets.UTF_8)
            val iconColorOptionBean = Gson().fromJson(text, IconColorOptionBean::class.java)
            // Gson yields null for empty text, so an empty file, like a missing iconpack_url key,
            // ends up as an empty URL and no download.
            val iconpackUrl = iconColorOptionBean?.iconpack_url ?: ""
            if (iconpackUrl.length > 0) {
                // file name of the URL without its extension
                val packName = iconpackUrl.split("/").last().split(".")[0]
                val resFile = PrefUtils.getResFile(activity, "icon_color_adapter_pack")
                val iconPackFile = File(resFile, packName)
                val zipDeleteCallback = ZipDeleteCallback(resFile, iconPackFile)
                Request.downloadResource(activity, iconpackUrl, iconPackFile, zipDeleteCallback)
            }
        }
    }

}
