package coroutines

import android.content.Context
import android.content.Intent
import com.welrovan.theme.store.ThemePreviewActivity
import model.ThemeItem
import java.io.File

object CoroutineUtils {
    /** The wallpaper wall's pictures (copied into the app's external files under wallpaper_wall), oldest first. */
    @JvmStatic
    fun getImageFiles(context: Context): ArrayList<String> {
        val dir = File(context.getExternalFilesDir(null) ?: return ArrayList(), "wallpaper_wall")
        return dir.listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.mapTo(ArrayList()) { it.absolutePath } ?: ArrayList()
    }

    /** Opens the preview screen of this theme (on the device). */
    @JvmStatic
    fun openThemePreview(context: Context, theme: ThemeItem) {
        context.startActivity(Intent(context, ThemePreviewActivity::class.java).putExtra("theme_data", theme))
    }
}
