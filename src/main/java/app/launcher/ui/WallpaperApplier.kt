/*
 * Sets the theme preview's wallpaper from the file at path, or else from the bitmap the activity
 * already holds. The image is cropped to the suggested size, applied, its dimensions are recorded,
 * and the cropped bitmap is handed to BlurManager.
 */
package app.launcher.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.WindowManager
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.util.WallpaperUtils
import launcher.blur.BlurManager
import mathutil.MathUtils2

class WallpaperApplier(
    val activity: ThemePreviewActivity,
    val path: String,
) {

    /**
     * Returns null when no bitmap is available and nothing is set, or Unit once the wallpaper has
     * been applied.
     */
    fun apply(): Unit? {
        // 依次取位图：磁盘上的文件 → activity 已持有的壁纸；都没有则不设置壁纸。
        val previewBitmap = if (activity.fileRoot.exists() && MathUtils2.fileExists(path)) {
            // If decoding fails, including OutOfMemoryError on a large image, the code falls back
            // to activity.wallpaper instead of throwing.
            try {
                BitmapFactory.decodeFile(path)
            } catch (tooLarge: OutOfMemoryError) {
                null
            } catch (fallthrough: Exception) {
                null
            }
        } else {
            null
        } ?: activity.wallpaper ?: return null

        val rs = activity.resources
        val ws = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val suggest = WallpaperUtils.getWallpaperSuggest(rs, ws)
        val cropped = WallpaperUtils.cropWallpaperBitmap(previewBitmap, suggest, null)
        WallpaperUtils.realSetWallpaper(activity, cropped, suggest)
        WallpaperUtils.saveSpecialSuggestWallpaperDimension(activity, path, suggest)
        WallpaperUtils.saveSuggestWallpaperDimension(activity)
        // BlurManager receives the same cropped bitmap that was set as the system wallpaper.
        BlurManager.getInstance(activity).setWallpaperBitmap(cropped)
        return Unit
    }
}
